/*
 * Checks the OBD trip list. Each OBD_TRIP_DATA row carries a trip number and a phase. The report
 * builds one row per trip that has a phase 2 record, taking the start from startTime and the
 * figures from that phase 2 record.
 */
package com.zw.dataservice.service.sensor.obd;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ObdStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    @Test
    void buildsOneRowPerTripThatHasEndData() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, OBD_TRIP_DATA) VALUES (?, ?, ?)";
        // A phase 1 record holds only the trip number and a start time in yyMMddHHmmss form.
        phoenix(sql, id, T, "{\"hodometerNumber\":1,\"hodometerphase\":1,\"startTime\":\"261201080000\"}");
        // A phase 2 record closes trip 1 with durations in seconds, mileage, fuel amounts and
        // event counts.
        phoenix(sql, id, T + 3600, "{\"hodometerNumber\":1,\"hodometerphase\":2,\"startTime\":\"261201080000\","
            + "\"hodometerDuration\":3600,\"runDuration\":3000,\"runMileage\":40.0,\"idlingCount\":2,\"idlingTime\":600,"
            + "\"allOilMouse\":4.0,\"runOilMouse\":3.27,\"idlingOilMouse\":0.5,\"speedUpCount\":1,"
            + "\"speedCutCount\":65535,\"wheelCount\":0,\"brakeCount\":5,\"clutchCount\":6}");
        // a trip with start data only is not listed
        phoenix(sql, id, T + 7200, "{\"hodometerNumber\":2,\"hodometerphase\":1,\"startTime\":\"261201100000\"}");
        JsonNode rows = call("/obdStatistics/listObdInfo",
            Map.of("monitorIds", monitorId, "startTime", "20261201000000", "endTime", "20261201235959"));
        assertThat(rows).hasSize(1);
        JsonNode trip = rows.get(0);
        assertThat(trip.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(trip.get("tripStartTime").asText()).isEqualTo("2026-12-01 08:00:00");
        // The end time equals the start plus hodometerDuration 3600 s, which is also the VTIME of
        // the phase 2 row.
        assertThat(trip.get("tripEndTime").asText()).isEqualTo("2026-12-01 09:00:00");
        assertThat(trip.get("tripDuration").asText()).isEqualTo("1小时0分0秒");
        // runDuration 3000 s is 50 minutes; with no whole hours the text leaves out the hour part,
        // unlike tripDuration above.
        assertThat(trip.get("drivingDuration").asText()).isEqualTo("50分0秒");
        assertThat(trip.get("drivingMileage").asText()).isEqualTo("40");
        assertThat(trip.get("totalOilConsumption").asText()).isEqualTo("4");
        // runOilMouse 3.27 over runMileage 40 km gives 3.27 / 40 * 100 = 8.175, which is shown as
        // 8.1 and not 8.2.
        assertThat(trip.get("driving100KmOilConsumption").asText()).isEqualTo("8.1");
        // idlingOilMouse 0.5 over idlingTime 600 s, which is one sixth of an hour, gives 3 per
        // hour.
        assertThat(trip.get("idlingHourOilConsumption").asText()).isEqualTo("3");
        assertThat(trip.get("idlingNumber").asInt()).isEqualTo(2);
        // speedCutCount 65535 comes back as null, while other counts such as clutchCount 6 pass
        // through unchanged.
        assertThat(trip.get("rapidDecelerationNumber").isNull()).isTrue();
        assertThat(trip.get("clutchNumber").asInt()).isEqualTo(6);
    }
}
