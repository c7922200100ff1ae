/*
 * Checks the humidity report. seed writes two POSITIONAL rows for a fresh monitor before each
 * test, and each test queries one whole day with a type. Type 0 returns both rows newest first,
 * with acc, monitor id and address filled in; type 2 keeps only the row whose first sensor's
 * high/low flag is 2.
 */
package com.zw.dataservice.service.sensor.humidity;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HumidityStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    private String monitorId;

    @BeforeEach
    void seed() {
        monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, WETNESS_VALUE_ONE,"
            + " WETNESS_HIGH_LOW_ONE, WETNESS_VALUE_TWO, WETNESS_HIGH_LOW_TWO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        phoenix(sql, id, T, "3", "0.0", "0.0", 95, 1, 50, 0);
        // VTIME is in seconds, so T + 30 is thirty seconds later and shows as 20261201080030; this
        // row's second-sensor columns are null.
        phoenix(sql, id, T + 30, "2", "0.0", "0.0", 10, 2, null, null);
    }

    @Test
    void listsHumidityRowsNewestFirst() throws Exception {
        JsonNode rows = call("/humidityStatistics/getHumidityStatistics", body(0));
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("vtimeStr").asText()).isEqualTo("20261201080030");
        assertThat(rows.get(0).get("wetnessValueOne").asDouble()).isEqualTo(10.0);
        // The rows differ in acc: STATUS "2" on this row gives 0, and STATUS "3" on the older row
        // gives 1.
        assertThat(rows.get(0).get("acc").asInt()).isEqualTo(0);
        assertThat(rows.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(rows.get(1).get("wetnessValueTwo").asDouble()).isEqualTo(50.0);
        assertThat(rows.get(1).get("acc").asInt()).isEqualTo(1);
        // Both rows have 0.0 coordinates and no stored address, so the report puts its fixed
        // placeholder text in address.
        assertThat(rows.get(1).get("address").asText()).isEqualTo("未定位");
    }

    @Test
    void typeTwoKeepsOnlyRowsBelowTheLowerLimit() throws Exception {
        JsonNode rows = call("/humidityStatistics/getHumidityStatistics", body(2));
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("wetnessHighLowOne").asInt()).isEqualTo(2);
    }

    /**
     * Builds a one-day range in yyyyMMddHHmmss form; only type changes between the tests.
     */
    private Map<String, Object> body(int type) {
        return Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959", "type", type);
    }
}
