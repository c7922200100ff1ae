/*
 * Upserts positions for two monitors into POSITIONAL and checks that getMonitorNewPosition returns
 * one row per monitor, taken from its latest position inside the time range. position() writes the
 * same plate, group, speed and coordinates on every row, so only the time, status and address tell
 * the rows apart.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class LatestLocationInfoJobTest extends JobTest {

    private static final long T0 = LocalDateTime.of(2023, 11, 1, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();

    private void position(String id, long time, String status, String address) {
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, GROUP_NAME, STATUS, SPEED, LONGTITUDE, LATITUDE, ADDRESS)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(id), time, "川A0001", "分组", status, "35",
            "104.06", "30.65", address);
    }

    @Test
    void lastPositionOfEachMonitorInTheRange() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        position(a, T0, "0", "旧");
        // At T0 + 3000 (08:50) this is a's later row, still before the 08:55 end, so its address
        // "新" and STATUS "1" are the ones expected back.
        position(a, T0 + 3000, "1", "新");
        position(b, T0 + 100, "0", "乙");
        // the implementation reads its arguments as monitor ids, start time, end time
        JsonNode list = call("/latestLocationInfo/getMonitorNewPosition", "monitorIds", a + "," + b, "startTime",
            "20231101070000", "endTime", "20231101085500");
        assertThat(list).hasSize(2);
        assertThat(list.get(0).get("monitorId").asText()).isEqualTo(a);
        assertThat(list.get(0).get("address").asText()).isEqualTo("新");
        // The STATUS column comes back as accStatus.
        assertThat(list.get(0).get("accStatus").asInt()).isEqualTo(1);
        assertThat(list.get(0).get("isOnline").asInt()).isEqualTo(1);
        assertThat(list.get(1).get("monitorId").asText()).isEqualTo(b);
        // b's only row has STATUS "0", and b is expected with isOnline 2, where a gets 1.
        assertThat(list.get(1).get("isOnline").asInt()).isEqualTo(2);
    }
}
