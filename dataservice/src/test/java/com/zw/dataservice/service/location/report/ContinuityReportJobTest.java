/*
 * Writes a three-point track into POSITIONAL and checks that the continuity report finds the gaps
 * in it. Points sit at T0, T0+30 and T0+200 with GPS mileage 10.0, 10.5 and 16.2, so the two gaps
 * last 30 s and 170 s. With breakSecond 60 only the second gap is long enough, and its mileage
 * jump of 16.2 − 10.5 = 5.7 decides whether breakDistance lets it count.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ContinuityReportJobTest extends JobTest {

    /**
     * 08:00 local on 1 Nov 2023 in epoch seconds, inside the 07:00–09:00 window that query() asks
     * for.
     */
    private static final long T0 = LocalDateTime.of(2023, 11, 1, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();

    private String seedTrack() {
        String id = UUID.randomUUID().toString();
        long[] times = {T0, T0 + 30, T0 + 200};
        String[] miles = {"10.0", "10.5", "16.2"};
        for (int i = 0; i < times.length; i++) {
            phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, LONGTITUDE, LATITUDE, ADDRESS, SPEED, GPS_MILE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(id), times[i], "川A0001", "104.06" + i, "30.65" + i,
                "地址" + i, "40", miles[i]);
        }
        return id;
    }

    private Map<String, Object> query(String id, Object breakDistance) {
        return Map.of("monitorId", id, "startTime", "20231101070000", "endTime", "20231101090000", "breakSecond", 60,
            "breakDistance", breakDistance);
    }

    @Test
    void gapsOfTheTrackAtLeastTheBreakTime() throws Exception {
        String id = seedTrack();
        JsonNode data = call("/continuityReport/getData", query(id, 5.0));
        assertThat(data.get("breakDetail")).hasSize(1);
        assertThat(data.get("breakDetail").get(0).get("startTime").asLong()).isEqualTo(T0 + 30);
        // The break starts at the earlier point of the gap, T0+30, and lasts 200 − 30 = 170 s.
        assertThat(data.get("breakDetail").get(0).get("duration").asLong()).isEqualTo(170);
        assertThat(data.get("breakDetail").get(0).get("monitorId").asText()).isEqualTo(id);
        assertThat(data.get("coordinates")).hasSize(3);

        JsonNode v1 = call("/continuityReport/v1p1ListContinuityData", query(id, 5.0));
        assertThat(v1.get("breakDetail")).hasSize(1);
        // The distance comes back as text with one decimal, and the address is the one at the
        // start of the gap.
        assertThat(v1.get("breakDetail").get(0).get("distance").asText()).isEqualTo("5.7");
        assertThat(v1.get("breakDetail").get(0).get("address").asText()).isEqualTo("地址1");
    }

    @Test
    void aGapShorterThanTheBreakDistanceIsNoBreak() throws Exception {
        String id = seedTrack();
        JsonNode v1 = call("/continuityReport/v1p1ListContinuityData", query(id, 7.0));
        // 5.7 is below the 7.0 limit, so the 170 s gap is not a break.
        assertThat(v1.get("breakDetail")).isEmpty();
    }
}
