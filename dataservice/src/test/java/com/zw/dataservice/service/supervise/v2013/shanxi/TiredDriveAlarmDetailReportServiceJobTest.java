/*
 * Checks the fatigue alarm detail list. Two type-79 alarms of one vehicle are written a minute
 * apart, one with ALARM_SOURCE 1 and one with 0. Only the source-1 alarm comes back, with its
 * group, driver name, start time and start address.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TiredDriveAlarmDetailReportServiceJobTest extends JobTest {

    @Test
    void platformFatigueAlarmsOfThePeriod() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        long start = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String sql = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_SOURCE, PLATE_NUMBER,"
            + " ASSIGNMENT_NAME, PROFESSIONALS_NAME, ALARM_START_LOCATION) VALUES (?, ?, ?, ?, '晋A00002', '一组', '李四', '112.5,37.8')";
        // The values bind to start time, type and source, in that order; plate, group, driver and
        // location are fixed in the statement.
        phoenix(sql, id, start, 79, 1);
        // a terminal alarm of the same type is not reported
        phoenix(sql, id, start + 60_000, 79, 0);

        JsonNode rows = call("/tiredDriveAlarmDetailReport/getTiredAlarmInfo", "monitorIds", monitorId,
            "startTime", "20231009000000", "endTime", "20231009235959");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("晋A00002");
        assertThat(row.get("assignmentName").asText()).isEqualTo("一组");
        assertThat(row.get("professionalsName").asText()).isEqualTo("李四");
        // Start time comes back in the same epoch milliseconds that were written.
        assertThat(row.get("alarmStartTime").asLong()).isEqualTo(start);
        assertThat(row.get("alarmStartAddress").asText()).isEqualTo("112.5,37.8");
    }
}
