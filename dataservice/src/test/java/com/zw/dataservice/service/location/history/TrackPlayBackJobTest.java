/*
 * Tests the track playback endpoints on rows written to Phoenix for random monitors. The area
 * search seeds two monitors that swap between inside and outside one rectangle across two
 * adjoining hour-long periods. It expects one entry per period, in period order. The mileage test
 * seeds daily offline mileage rows and checks that only the days inside the range come back.
 */
package com.zw.dataservice.service.location.history;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TrackPlayBackJobTest extends JobTest {

    private static final long T0 = 1700100000L;

    @Test
    void monitorsInTheAreaInEachPeriod() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, LONGTITUDE, LATITUDE) VALUES (?, ?, ?, ?, ?)";
        // a: inside the area in period one, outside in period two; b: the other way round
        phoenix(sql, UuidUtils.getBytesFromStr(a), T0 + 10, "京A00001", "116.40", "39.90");
        // a's second point is at longitude 117.50, outside the area's 116.3 to 116.5 span.
        phoenix(sql, UuidUtils.getBytesFromStr(a), T0 + 4000, "京A00001", "117.50", "39.90");
        // b's first point has latitude 40.80, north of the area's 40.0 edge.
        phoenix(sql, UuidUtils.getBytesFromStr(b), T0 + 20, "京A00002", "116.40", "40.80");
        // At T0 + 4100, b's second point falls in period two and inside the area.
        phoenix(sql, UuidUtils.getBytesFromStr(b), T0 + 4100, "京A00002", "116.35", "39.95");

        Map<String, Object> body = new HashMap<>();
        body.put("startTimeOne", fmt(T0));
        body.put("endTimeOne", fmt(T0 + 3600));
        body.put("startTimeTwo", fmt(T0 + 3600));
        body.put("endTimeTwo", fmt(T0 + 7200));
        body.put("monitorIds", a + "," + b);
        // The rectangle spans longitudes 116.3 to 116.5 and latitudes 39.8 to 40.0.
        body.put("areaList", "[{\"areaId\":\"area1\",\"leftTopLongitude\":116.5,\"leftTopLatitude\":40.0,"
            + "\"rightFloorLongitude\":116.3,\"rightFloorLatitude\":39.8}]");
        JsonNode area = call("/trackPlayBack/timeAreaSearch", body).get("area1");

        // There are two entries: a for period one, then b for period two.
        assertThat(area).hasSize(2);
        assertThat(area.get(0).get("monitorId").asText()).isEqualTo(a);
        assertThat(area.get(0).get("monitorName").asText()).isEqualTo("京A00001");
        // period one comes first; it ends where period two starts
        assertThat(area.get(0).get("endTime").asText()).isEqualTo(area.get(1).get("startTime").asText());
        assertThat(area.get(1).get("monitorId").asText()).isEqualTo(b);
    }

    @Test
    void offlineMileageOfTheDays() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO OFFLINE_MILEAGE_STATISTIC (MONITOR_ID, DAY, MILEAGE, GPS_MILE, START_LON, END_LON) VALUES (?, ?, ?, ?, ?, ?)";
        phoenix(sql, id, T0, 12.5, 13.0, "116.1", "116.2");
        phoenix(sql, id, T0 + 86400, 20.0, 21.0, "116.2", "116.3");
        // At three days after T0, this row lies past the two-day range and is left out.
        phoenix(sql, id, T0 + 3 * 86400, 30.0, 31.0, "116.3", "116.4");

        JsonNode list = call("/trackPlayBack/getOffLineMileageStatisticData", "monitorId", monitorId,
            "startTime", fmt(T0), "endTime", fmt(T0 + 2 * 86400), "month", "202311");
        assertThat(list).hasSize(2);
        assertThat(list.get(0).get("mileage").asDouble()).isEqualTo(12.5);
        assertThat(list.get(1).get("endLon").asText()).isEqualTo("116.3");
        // monitorId comes back as Base64 text, and decoding it must give the seeded id bytes.
        assertThat(Base64.getDecoder().decode(list.get(0).get("monitorId").asText())).isEqualTo(id);
    }
}
