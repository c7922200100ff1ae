/*
 * Checks the work hour report over two rows: the first has only sensor one columns, and the second
 * has columns for both sensors. Type 0 reads the sensor one columns from both rows, oldest first.
 * Type 1 reads the sensor two columns and leaves out the row where they are null.
 */
package com.zw.dataservice.service.sensor.workhour;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorkHourStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    private String monitorId;

    @BeforeEach
    void seed() {
        monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, WORK_INSPECTION_METHOD_ONE,"
            + " WORKING_POSITION_ONE, CONTINUE_TIME_ONE, FLUCTUATE_VALUE_ONE, CHECK_DATA_ONE, WORKING_POSITION_TWO,"
            + " CONTINUE_TIME_TWO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // CONTINUE_TIME values are longs, 600 here and 660 below; the null sensor two columns keep
        // this row out of the type 1 list.
        phoenix(sql, id, T, "1", "0.0", "0.0", 1, 2, 600L, 3.5, 7.25, null, null);
        phoenix(sql, id, T + 60, "0", "0.0", "0.0", 1, 1, 660L, 3.0, 7.0, 3, 30L);
    }

    @Test
    void typeZeroReadsTheFirstSensor() throws Exception {
        JsonNode rows = call("/workHourStatistics/listWorkHourInfo", body(0));
        assertThat(rows).hasSize(2);
        // This list is oldest first, unlike the newest-first lists of some other reports.
        assertThat(rows.get(0).get("vtimeStr").asText()).isEqualTo("2026-12-01 08:00:00");
        assertThat(rows.get(0).get("workingPosition").asInt()).isEqualTo(2);
        assertThat(rows.get(0).get("continueTime").asLong()).isEqualTo(600);
        assertThat(rows.get(0).get("fluctuateValue").asDouble()).isEqualTo(3.5);
        assertThat(rows.get(0).get("checkData").asDouble()).isEqualTo(7.25);
        assertThat(rows.get(0).get("acc").asInt()).isEqualTo(1);
        assertThat(rows.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        // STATUS "0" on the T+60 row gives acc 0.
        assertThat(rows.get(1).get("acc").asInt()).isEqualTo(0);
    }

    @Test
    void typeOneReadsTheSecondSensor() throws Exception {
        JsonNode rows = call("/workHourStatistics/listWorkHourInfo", body(1));
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("workingPosition").asInt()).isEqualTo(3);
        // continueTime comes from CONTINUE_TIME_TWO, 30, not from sensor one's 660 on the same
        // row.
        assertThat(rows.get(0).get("continueTime").asLong()).isEqualTo(30);
    }

    /**
     * Builds a one-day range; only type, which picks the sensor, changes between the tests.
     */
    private Map<String, Object> body(int type) {
        return Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959", "type", type);
    }
}
