/*
 * Checks the over-speed violation statistic. Three type-76 alarms of one vehicle are written, two
 * with calculation standard 1 and one with 2. The report gives one row that counts the first two,
 * sums their durations and names the earliest start.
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

class OverSpeedViolationStatisticReportServiceJobTest extends JobTest {

    @Test
    void alarmsOfAVehicleAreCountedAndTheirWholeSecondsSummed() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        long start = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String sql = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_SOURCE, CAL_STANDARD,"
            + " PLATE_NUMBER, ALARM_END_TIME, ALARM_START_LOCATION) VALUES (?, ?, 76, 1, ?, ?, ?, ?)";
        // Written before the earlier alarm, so the earliest start can't come from insertion order;
        // this alarm lasts 2,500 ms.
        phoenix(sql, id, start + 3_600_000, 1, "晋A00003", start + 3_602_500, "112.6,37.9");
        phoenix(sql, id, start, 1, "晋A00003", start + 1500, "112.5,37.8");
        // another calculation standard
        phoenix(sql, id, start + 60_000, 2, "晋A00003", start + 120_000, "112.5,37.8");

        JsonNode rows = call("/overSpeedViolationStatisticReport/getOverSpeedViolationStatisticInfo",
            "monitorIds", monitorId, "startTime", "20231009000000", "endTime", "20231009235959");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("晋A00003");
        assertThat(row.get("overSpeedNumber").asInt()).isEqualTo(2);
        // Each duration is cut to whole seconds before summing: 1,500 ms gives 1 and 2,500 ms
        // gives 2, so the sum is 3. Summing the milliseconds first would give 4.
        assertThat(row.get("overSpeedTime").asLong()).isEqualTo(3);
        // Start time and address come from the earliest alarm, which was written second.
        assertThat(row.get("overSpeedStartTime").asLong()).isEqualTo(start);
        assertThat(row.get("overSpeedStartAddress").asText()).isEqualTo("112.5,37.8");
    }
}
