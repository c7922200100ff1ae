/*
 * Checks the mileage report. It uses four POSITIONAL rows with MILEAGE_SPEED and MILEAGE_TOTAL,
 * plus one row without them, for one monitor. The report must return travel time, idle time,
 * distance and average speed, and the rows that carry mileage data, oldest first.
 */
package com.zw.dataservice.service.sensor.mileage;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class MileageStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    @Test
    void computesDrivingIdleTimeMileageAndSpeed() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, MILEAGE_SPEED, MILEAGE_TOTAL)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)";
        phoenix(sql, id, T, "1", "0.0", "0.0", 30.0, 100.0);
        phoenix(sql, id, T + 900, "1", "0.0", "0.0", 40.0, 100.5);
        phoenix(sql, id, T + 1800, "1", "0.0", "0.0", 50.0, 101.25);
        // STATUS 2 with speed 0 ends the driving; the total stays at 101.25, so the distance is
        // 101.25 - 100.0 = 1.25 km.
        phoenix(sql, id, T + 2400, "2", "0.0", "0.0", 0.0, 101.25);
        // no mileage sensor data: not a row of the report
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS) VALUES (?, ?, ?)", id, T + 3000, "1");
        JsonNode result = call("/mileageStatistics/listMileageInfo",
            Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959"));
        // driving T..T+1800 (0.5 h), ignition on T..T+2400, 1.25 km
        assertThat(result.get("travelTime").asText()).isEqualTo("0小时30分0秒");
        // Idle is ignition time minus driving time: 40 minutes from T to T+2400 minus 30 minutes
        // gives 10 minutes.
        assertThat(result.get("idleTime").asText()).isEqualTo("0小时10分0秒");
        assertThat(result.get("totalMaile").asText()).isEqualTo("1.25km");
        // 1.25 km over 0.5 h of driving gives 2.5 km/h.
        assertThat(result.get("averageVelocity").asText()).isEqualTo("2.5km/h");
        JsonNode rows = result.get("positionals");
        assertThat(rows).hasSize(4);
        // The fourth row is T+2400, which is 08:40:00, and its STATUS 2 gives acc 0.
        assertThat(rows.get(3).get("vtimeStr").asText()).isEqualTo("2026-12-01 08:40:00");
        assertThat(rows.get(3).get("acc").asInt()).isEqualTo(0);
        assertThat(rows.get(0).get("mileageTotal").asDouble()).isEqualTo(100.0);
    }
}
