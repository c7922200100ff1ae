/*
 * Checks the fuel reports over four POSITIONAL rows seeded before each test. The rows hold a fuel
 * amount, a lower amount, only a spill value, and neither. listOilInfo returns the three rows with
 * fuel data oldest first. pageOilInfo with type 0 pages the rows that have FUEL_AMOUNT_ONE, and
 * with another type the rows that have FUEL_SPILL_ONE; each page has items and pageInfo.
 */
package com.zw.dataservice.service.sensor.oil;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OilStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    private String monitorId;

    @BeforeEach
    void seed() {
        monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, FUEL_AMOUNT_ONE, FUEL_SPILL_ONE)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)";
        // Fuel columns are written as strings and come back as the same text, such as 20.5 and 10.
        phoenix(sql, id, T, "1", "0.0", "0.0", "20.5", null);
        phoenix(sql, id, T + 60, "0", "0.0", "0.0", "10", null);
        phoenix(sql, id, T + 120, "1", "0.0", "0.0", null, "3.5");
        // no fuel sensor
        phoenix(sql, id, T + 180, "1", "0.0", "0.0", null, null);
    }

    @Test
    void listOilInfoListsTheFuelRowsInTimeOrder() throws Exception {
        JsonNode rows = call("/oilStatistics/listOilInfo",
            Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959"));
        assertThat(rows).hasSize(3);
        assertThat(rows.get(0).get("vtimeStr").asText()).isEqualTo("2026-12-01 08:00:00");
        assertThat(rows.get(0).get("fuelAmountOne").asText()).isEqualTo("20.5");
        assertThat(rows.get(2).get("fuelSpillOne").asText()).isEqualTo("3.5");
        // STATUS "0" on the T+60 row gives acc 0.
        assertThat(rows.get(1).get("acc").asInt()).isEqualTo(0);
        assertThat(rows.get(2).get("monitorId").asText()).isEqualTo(monitorId);
        // The spill row has 0.0 coordinates and no address, so it gets the placeholder text.
        assertThat(rows.get(2).get("address").asText()).isEqualTo("未定位");
    }

    @Test
    void typeZeroPagesTheRefuelRows() throws Exception {
        // page 2 with pageSize 1 returns the second of the two refuel rows, the T+60 one, so pages
        // count from 1.
        JsonNode page = call("/oilStatistics/pageOilInfo", Map.of("monitorId", monitorId, "startTime", "20261201000000",
            "endTime", "20261201235959", "type", 0, "page", 2, "pageSize", 1));
        assertThat(page.get("items")).hasSize(1);
        assertThat(page.get("items").get(0).get("vtimeStr").asText()).isEqualTo("2026-12-01 08:01:00");
        assertThat(page.get("items").get(0).get("fuelAmountOne").asText()).isEqualTo("10");
        // total counts all matching rows, 2, not only the rows on this page.
        assertThat(page.get("pageInfo").get("total").asLong()).isEqualTo(2);
    }

    @Test
    void anotherTypePagesTheSpillRows() throws Exception {
        // No page or pageSize is sent, yet the single spill row still comes back.
        JsonNode page = call("/oilStatistics/pageOilInfo", Map.of("monitorId", monitorId, "startTime", "20261201000000",
            "endTime", "20261201235959", "type", 1));
        assertThat(page.get("items")).hasSize(1);
        assertThat(page.get("items").get(0).get("vtimeStr").asText()).isEqualTo("2026-12-01 08:02:00");
        assertThat(page.get("items").get(0).get("fuelSpillOne").asText()).isEqualTo("3.5");
        assertThat(page.get("pageInfo").get("total").asLong()).isEqualTo(1);
    }
}
