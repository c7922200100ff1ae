/*
 * Checks the temperature report over two seeded rows that have temperatures and one that has none.
 * Type 0 lists the temperature rows newest first, with acc, address, coordinates and plate number.
 * Type 1 keeps only the row whose high/low flag is 1.
 */
package com.zw.dataservice.service.sensor.temp;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TempStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    private String monitorId;

    @BeforeEach
    void seed() {
        monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, ADDRESS, PLATE_NUMBER,"
            + " TEMP_VALUE_ONE, TEMP_HIGH_LOW_ONE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // PLATE_NUMBER is what the report returns as monitorName.
        phoenix(sql, id, T, "1", "0.0", "0.0", null, "川A00001", 25, 1);
        // The newer row has a stored address and real coordinates, which come back as written; -3
        // checks that a negative temperature is kept.
        phoenix(sql, id, T + 60, "2", "104.1", "30.6", "成都市", "川A00001", -3, 2);
        // no temperature: not a row of the report
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS) VALUES (?, ?, ?)", id, T + 120, "1");
    }

    @Test
    void listsTemperatureRowsNewestFirst() throws Exception {
        JsonNode rows = call("/tempStatistics/listTempInfo", body(0));
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("vtimeStr").asText()).isEqualTo("2026-12-01 08:01:00");
        assertThat(rows.get(0).get("acc").asInt()).isEqualTo(0);
        assertThat(rows.get(0).get("address").asText()).isEqualTo("成都市");
        assertThat(rows.get(0).get("tempValueOne").asDouble()).isEqualTo(-3.0);
        // Coordinates are the stored strings joined by a comma.
        assertThat(rows.get(0).get("positionCoordinates").asText()).isEqualTo("104.1,30.6");
        assertThat(rows.get(1).get("acc").asInt()).isEqualTo(1);
        // The older row has no address, so it gets the placeholder text.
        assertThat(rows.get(1).get("address").asText()).isEqualTo("未定位");
        assertThat(rows.get(1).get("monitorName").asText()).isEqualTo("川A00001");
    }

    @Test
    void typeOneKeepsOnlyHighTemperatureRows() throws Exception {
        JsonNode rows = call("/tempStatistics/listTempInfo", body(1));
        assertThat(rows).hasSize(1);
        // 25 is the row written with TEMP_HIGH_LOW_ONE 1.
        assertThat(rows.get(0).get("tempValueOne").asDouble()).isEqualTo(25.0);
    }

    private Map<String, Object> body(int type) {
        return Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959", "type", type);
    }
}
