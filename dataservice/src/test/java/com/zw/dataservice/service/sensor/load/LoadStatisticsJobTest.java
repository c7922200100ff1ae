/*
 * Checks the load report. The test writes four POSITIONAL rows one minute apart, each with
 * LOAD_OBJ_ONE JSON that carries a load status. It then expects a time total for each status and
 * the full row list, newest first. A status is counted from its row to the next row, so the last
 * row adds no time.
 */
package com.zw.dataservice.service.sensor.load;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class LoadStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    @Test
    void sumsTheTimeOfEachLoadStatus() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, LOAD_OBJ_ONE) VALUES (?, ?, ?, ?, ?, ?)";
        // The JSON status field drives the totals: 2 is summed into fullLoadTime and 7 into
        // heavyLoadTime, as the assertions below show.
        String full = "{\"loadWeight\":1000.5,\"weightAd\":1,\"originalAd\":2,\"floatAd\":3,\"status\":2}";
        String heavy = "{\"loadWeight\":800,\"weightAd\":4,\"originalAd\":5,\"floatAd\":6,\"status\":7}";
        phoenix(sql, id, T, "1", "0.0", "0.0", full);
        phoenix(sql, id, T + 60, "1", "0.0", "0.0", full);
        phoenix(sql, id, T + 120, "1", "0.0", "0.0", heavy);
        phoenix(sql, id, T + 180, "0", "0.0", "0.0", heavy);
        JsonNode result = call("/loadStatistics/listLoadInfo",
            Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959", "type", 0));
        // status 2 from T to T+120 (2 min), status 7 from T+120 to T+180 (1 min)
        assertThat(result.get("fullLoadTime").asText()).isEqualTo("0小时2分");
        assertThat(result.get("heavyLoadTime").asText()).isEqualTo("0小时1分");
        // No row has the no-load status, so that total is zero but is still formatted as hours and
        // minutes.
        assertThat(result.get("noLoadTime").asText()).isEqualTo("0小时0分");
        JsonNode list = result.get("loadList");
        assertThat(list).hasSize(4);
        assertThat(list.get(0).get("vtimeStr").asText()).isEqualTo("2026-12-01 08:03:00");
        assertThat(list.get(0).get("status").asText()).isEqualTo("7");
        assertThat(list.get(0).get("acc").asInt()).isEqualTo(0);
        // continueTime on the newest row is 60, equal to the seconds from T+120 to T+180 of the
        // heavy span.
        assertThat(list.get(0).get("continueTime").asLong()).isEqualTo(60);
        // The oldest row is last, and its instanceWeight is the loadWeight 1000.5 from the JSON.
        assertThat(list.get(3).get("instanceWeight").asDouble()).isEqualTo(1000.5);
        assertThat(list.get(3).get("acc").asInt()).isEqualTo(1);
    }
}
