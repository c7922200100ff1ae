/*
 * Checks the fatigue violation statistic. Three type-79 platform alarms of one vehicle, an hour
 * apart, are written out of time order. The report gives one row with their count and with the
 * time and address of the earliest.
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

class TiredDriveViolationStatisticReportServiceJobTest extends JobTest {

    @Test
    void fatigueAlarmsOfAVehicleAreCountedFromTheEarliest() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        long start = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String sql = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_SOURCE, PLATE_NUMBER,"
            + " ASSIGNMENT_NAME, ALARM_START_LOCATION) VALUES (?, ?, 79, 1, '晋A00004', '二组', ?)";
        // The latest alarm goes in first and the earliest second, so the start time asserted below
        // can't come from insertion order.
        phoenix(sql, id, start + 7_200_000, "112.7,37.9");
        phoenix(sql, id, start, "112.5,37.8");
        phoenix(sql, id, start + 3_600_000, "112.6,37.9");

        JsonNode rows = call("/tiredDriveViolationStatisticReport/getTiredDriveViolationStatisticInfo",
            "monitorIds", monitorId, "startTime", "20231009000000", "endTime", "20231009235959");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("晋A00004");
        assertThat(row.get("assignmentName").asText()).isEqualTo("二组");
        assertThat(row.get("tiredDriveNumber").asInt()).isEqualTo(3);
        // The earliest alarm, the second one written, also supplies the start address 112.5,37.8.
        assertThat(row.get("tiredDriveStartTime").asLong()).isEqualTo(start);
        assertThat(row.get("tiredDriveStartAddress").asText()).isEqualTo("112.5,37.8");
    }
}
