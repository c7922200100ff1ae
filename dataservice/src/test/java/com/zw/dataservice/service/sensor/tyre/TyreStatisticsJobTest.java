/*
 * Checks the tyre pressure report. A POSITIONAL row with TIRE_PRESSURE_PARAMETER JSON becomes one
 * report row carrying acc, coordinates, monitor id and the tyre list. A row without tyre data is
 * left out.
 */
package com.zw.dataservice.service.sensor.tyre;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TyreStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    @Test
    void listsTyrePressureRowsWithTheirTyres() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, TIRE_PRESSURE_PARAMETER)"
            + " VALUES (?, ?, ?, ?, ?, ?)", id, T, "1", "104.1", "30.6", "{\"list\":[{\"number\":1,\"pressure\":2.5}]}");
        // no tyre data: not a row of the report
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS) VALUES (?, ?, ?)", id, T + 60, "1");
        JsonNode rows = call("/tyreStatistics/getTyreStatistics",
            Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959"));
        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        // vtimeStr here uses the compact yyyyMMddHHmmss form, not the dashed form of some other
        // reports.
        assertThat(row.get("vtimeStr").asText()).isEqualTo("20261201080000");
        assertThat(row.get("acc").asInt()).isEqualTo(1);
        // Neither an ADDRESS column nor a POSITION_INFO entry is written, so the placeholder is
        // used even though the coordinates are real.
        assertThat(row.get("address").asText()).isEqualTo("未定位");
        assertThat(row.get("positionCoordinates").asText()).isEqualTo("104.1,30.6");
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        // each tyre keeps the data it was reported with
        assertThat(row.get("list")).hasSize(1);
        assertThat(row.get("list").get(0).get("pressure").asDouble()).isEqualTo(2.5);
    }
}
