/*
 * Checks the over-speed alarm detail list. Two platform over-speed alarms (type 76, source 1) of
 * different speed grades are written, and filtering on speedType 1 returns only the first, with
 * its duration, addresses and speed.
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

class OverSpeedAlarmDetailReportServiceJobTest extends JobTest {

    @Test
    void platformOverSpeedAlarmsOfTheGradeWithTheirDuration() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // Epoch milliseconds, matching the ALARM_START_TIME and ALARM_END_TIME values bound below.
        long start = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String sql = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_SOURCE, CAL_STANDARD,"
            + " SPEED_TYPE, PLATE_NUMBER, ALARM_END_TIME, ALARM_START_LOCATION, ALARM_END_LOCATION, SPEED)"
            + " VALUES (?, ?, 76, 1, 1, ?, '晋A00001', ?, ?, ?, ?)";
        // Ends 61,999 ms after it starts, just short of 62 s.
        phoenix(sql, id, start, 1, start + 61999, "112.5,37.8", "112.6,37.9", "95");
        // another grade
        phoenix(sql, id, start + 3_600_000, 2, start + 3_700_000, "112.5,37.8", "112.6,37.9", "130");

        // Only speedType 1 is asked for, which drops the grade-2 alarm written above.
        JsonNode rows = call("/overSpeedAlarmDetailReport/getOverSpeedAlarmDetailList", "monitorIds", monitorId,
            "startTime", "20231009000000", "endTime", "20231009235959", "speedType", "1");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("晋A00001");
        assertThat(row.get("alarmStartTime").asLong()).isEqualTo(start);
        // Whole seconds, cut down rather than rounded: 61,999 ms gives 61, not 62.
        assertThat(row.get("durationTime").asLong()).isEqualTo(61);
        assertThat(row.get("alarmStartAddress").asText()).isEqualTo("112.5,37.8");
        assertThat(row.get("alarmEndAddress").asText()).isEqualTo("112.6,37.9");
        // Speed comes back as the text that was stored.
        assertThat(row.get("speed").asText()).isEqualTo("95");
        assertThat(row.get("speedType").asInt()).isEqualTo(1);
    }
}
