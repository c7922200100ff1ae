/*
 * Tests the track-validity report for one monitor, built from POSITIONAL rows written an hour
 * apart with rising GPS_MILE. Speed, mileage and coordinates are written and read back as strings.
 */
package com.zw.dataservice.service.supervise.v2013.jtt;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TrackValidReportJobTest extends JobTest {

    @Test
    void aStretchFasterThan160KmPerHourIsNotValid() throws Exception {
        String a = UUID.randomUUID().toString();
        long t0 = LocalDateTime.of(2023, 10, 10, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, ASSIGNMENT_NAME, VEHICLE_TYPE, SPEED, GPS_MILE,"
            + " LONGTITUDE, LATITUDE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(a);
        // Mileage goes 10 → 50 → 300 over two hours: 40 in the first hour and 250 in the second,
        // which is over the 160 per hour the test name gives as the limit.
        phoenix(sql, id, t0, "川G1", "分组G", "货车", "40", "10.0", "104.1", "30.6");
        phoenix(sql, id, t0 + 3600, "川G1", "分组G", "货车", "60", "50.0", "104.2", "30.7");
        phoenix(sql, id, t0 + 7200, "川G1", "分组G", "货车", "80", "300.0", "104.3", "30.8");
        phoenix(sql, id, t0 + 90000, "川G1", "分组G", "货车", "0", "900.0", "104.4", "30.9"); // outside the range
        JsonNode result = call("/trackValidReport/trackValidityReportService", "monitorId", a,
            "startTime", "20231010000000", "endTime", "20231010235959");
        // The response is one object for the monitor, with name, group and type taken from the
        // position rows.
        assertThat(result.get("monitorId").asText()).isEqualTo(a);
        assertThat(result.get("monitorName").asText()).isEqualTo("川G1");
        assertThat(result.get("assignmentName").asText()).isEqualTo("分组G");
        assertThat(result.get("objectType").asText()).isEqualTo("货车");
        JsonNode track = result.get("trackInfo");
        assertThat(track).hasSize(3);
        // The second entry is the 50 → 300 stretch and is invalid; the third describes the first
        // stretch, from speed 40 to 60 starting at longitude 104.1.
        assertThat(track.get(0).get("trackValid").asInt()).isEqualTo(1);
        assertThat(track.get(1).get("trackValid").asInt()).isEqualTo(0);
        assertThat(track.get(1).get("endMileage").asText()).isEqualTo("300.0");
        assertThat(track.get(2).get("trackValid").asInt()).isEqualTo(1);
        assertThat(track.get(2).get("startSpeed").asText()).isEqualTo("40");
        assertThat(track.get(2).get("endSpeed").asText()).isEqualTo("60");
        assertThat(track.get(2).get("longitude").asText()).isEqualTo("104.1");
    }
}
