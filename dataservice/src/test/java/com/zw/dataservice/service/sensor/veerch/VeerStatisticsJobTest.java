/*
 * Checks the winch report over two seeded rows with winch status, orientation and speed. Type 0
 * lists both rows newest first, with status and orientation turned into text labels. Type 1 keeps
 * only the running row written with orientation 1.
 */
package com.zw.dataservice.service.sensor.veerch;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VeerStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    private String monitorId;

    @BeforeEach
    void seed() {
        monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, WINCH_STATUS, WINCH_ORIENTATION,"
            + " WINCH_SPEED) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // WINCH_STATUS 2 with orientation 1 and speed 30 is the running row; status 1 with
        // orientation 0 is the stopped row.
        phoenix(sql, id, T, "1", "0.0", "0.0", 2, 1, 30);
        phoenix(sql, id, T + 60, "0", "0.0", "0.0", 1, 0, 0);
    }

    @Test
    void labelsStatusAndOrientationNewestFirst() throws Exception {
        JsonNode rows = call("/veerStatistics/listVeerInfo", body(0));
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("vtimeStr").asText()).isEqualTo("20261201080100");
        assertThat(rows.get(0).get("status").asText()).isEqualTo("停转");
        // The stopped row shows the same label for status and for orientation.
        assertThat(rows.get(0).get("orientation").asText()).isEqualTo("停转");
        assertThat(rows.get(0).get("acc").asInt()).isEqualTo(0);
        assertThat(rows.get(1).get("status").asText()).isEqualTo("运行");
        assertThat(rows.get(1).get("orientation").asText()).isEqualTo("正转");
        // winchSpeed comes back as the stored number.
        assertThat(rows.get(1).get("winchSpeed").asInt()).isEqualTo(30);
        // STATUS "1" gives acc 1, and STATUS "0" on the newer row gives 0.
        assertThat(rows.get(1).get("acc").asInt()).isEqualTo(1);
    }

    @Test
    void typeOneKeepsOnlyRunningForwardRows() throws Exception {
        JsonNode rows = call("/veerStatistics/listVeerInfo", body(1));
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("orientation").asText()).isEqualTo("正转");
    }

    private Map<String, Object> body(int type) {
        return Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959", "type", type);
    }
}
