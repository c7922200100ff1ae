/*
 * Checks the oil wear list. Rows with TOTAL_OILWEAR_ONE inside the day come back oldest first. A
 * stored ADDRESS is kept as written, and a row with no address gets the placeholder.
 */
package com.zw.dataservice.service.sensor.oilwear;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class OilWearStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    @Test
    void listsRowsInTimeOrderKeepingStoredAddresses() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, ADDRESS, MILEAGE_TOTAL,"
            + " TOTAL_OILWEAR_ONE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        phoenix(sql, id, T, "3", "104.1", "30.6", "成都市", 12.5, "100.5");
        // T+5 is the second listed row; the T+3 row written next lacks oil wear, so it neither
        // appears nor changes the order.
        phoenix(sql, id, T + 5, "0", "0.0", "0.0", null, 12.6, "101");
        // no oil wear sensor
        phoenix(sql, id, T + 3, "0", "0.0", "0.0", null, 12.55, null);
        // outside the range
        phoenix(sql, id, T + 86400, "0", "0.0", "0.0", null, 13.0, "102");
        JsonNode rows = call("/oilWearStatistics/listOilWearInfo",
            Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959"));
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("vtimeStr").asText()).isEqualTo("20261201080000");
        // STATUS "3" gives acc 1 here and STATUS "0" gives acc 0 on the second row.
        assertThat(rows.get(0).get("acc").asInt()).isEqualTo(1);
        assertThat(rows.get(0).get("address").asText()).isEqualTo("成都市");
        assertThat(rows.get(0).get("mileageTotal").asDouble()).isEqualTo(12.5);
        // Oil wear is stored as text and returned unchanged, as 100.5 and 101.
        assertThat(rows.get(0).get("totalOilWearOne").asText()).isEqualTo("100.5");
        assertThat(rows.get(1).get("totalOilWearOne").asText()).isEqualTo("101");
        assertThat(rows.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(rows.get(1).get("acc").asInt()).isEqualTo(0);
        assertThat(rows.get(1).get("address").asText()).isEqualTo("未定位");
    }
}
