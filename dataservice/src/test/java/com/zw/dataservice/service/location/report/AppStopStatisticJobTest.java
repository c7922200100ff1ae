/*
 * Checks the stop statistics endpoints against day rows in STOP_STATISTIC_202311. The summary
 * endpoint counts stops per monitor and names the monitors with the most and with the fewest. The
 * detail endpoint returns one row per calendar day in the range, with zero stops where nothing is
 * stored. It also returns totals and the address of the last stop location.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AppStopStatisticJobTest extends JobTest {

    private static long day(int day) {
        // Midnight of that day of the month in the JVM's zone, in epoch seconds.
        return LocalDate.of(2023, 11, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    void monitorsWithoutStopsAreBothMaxAndMin() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        // the implementation reads its arguments as monitor ids, start date, end date
        JsonNode info = call("/appStopStatistic/getParkingStatisticsInfo", "monitorIds", a + "," + b,
            "startTime", "20231101", "endTime", "20231102");
        // With no rows, both monitors tie at zero, so both are listed as having the most stops,
        // joined by a comma in request order.
        assertThat(info.get("totalStopNumber").asInt()).isEqualTo(0);
        assertThat(info.get("maxStopNumberMonitorIds").asText()).isEqualTo(a + "," + b);
        assertThat(info.get("stopInfoList")).hasSize(2);
    }

    @Test
    void stopsAreCountedPerMonitor() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        // Only a gets a row, with 3 stops on the first day; b has none.
        phoenix("UPSERT INTO STOP_STATISTIC_202311 (MONITOR_ID, DAY, MONITOR_NAME, DEVICE_STOP_NUM, DEVICE_DURATION)"
            + " VALUES (?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(a), day(1), "川A0001", 3, 600L);
        JsonNode info = call("/appStopStatistic/getParkingStatisticsInfo", "monitorIds", a + "," + b,
            "startTime", "20231101", "endTime", "20231102");
        assertThat(info.get("totalStopNumber").asInt()).isEqualTo(3);
        assertThat(info.get("maxStopNumber").asInt()).isEqualTo(3);
        assertThat(info.get("maxStopNumberMonitorIds").asText()).isEqualTo(a);
        // b, with zero stops, is the minimum, and a, with three, is the maximum.
        assertThat(info.get("minStopNumberMonitorIds").asText()).isEqualTo(b);
    }

    @Test
    void everyDayOfTheRangeHasADetailRow() throws Exception {
        String a = UUID.randomUUID().toString();
        JsonNode detail = call("/appStopStatistic/getParkingDetailInfo", "monitorId", a,
            "startTime", "20231101080000", "endTime", "20231103200000");
        // 08:00 on the first to 20:00 on the third covers three calendar days. So three rows come
        // back even with no data, and the third is stamped with midnight of day 3.
        assertThat(detail.get("totalStopNumber").asInt()).isEqualTo(0);
        assertThat(detail.get("stopDetail")).hasSize(3);
        assertThat(detail.get("stopDetail").get(2).get("time").asLong()).isEqualTo(day(3));
        assertThat(detail.get("stopDetail").get(2).get("monitorId").asText()).isEqualTo(a);
    }

    @Test
    void parkingDetailAddsUpTheStopsOfTheDays() throws Exception {
        String a = UUID.randomUUID().toString();
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            117.321f, 31.877f, "安徽省合肥市蜀山区");
        String sql = "UPSERT INTO STOP_STATISTIC_202311 (MONITOR_ID, DAY, DEVICE_STOP_NUM, DEVICE_DURATION,"
            + " DEVICE_IDLE_SPEED_MILE, DEVICE_STOP_LOCATION) VALUES (?, ?, ?, ?, ?, ?)";
        phoenix(sql, UuidUtils.getBytesFromStr(a), day(1), 2, 600L, 0.05, "104.1,30.6");
        // This day's stop location matches the seeded POSITION_INFO point, so its address is
        // reported as the last stop location.
        phoenix(sql, UuidUtils.getBytesFromStr(a), day(2), 3, 900L, 0.1, "117.321,31.877");
        JsonNode detail = call("/appStopStatistic/getParkingDetailInfo", "monitorId", a,
            "startTime", "20231101000000", "endTime", "20231103235959");
        // 2 + 3 stops, and 600 + 900 = 1500 seconds of stopping.
        assertThat(detail.get("totalStopNumber").asInt()).isEqualTo(5);
        assertThat(detail.get("totalStopTime").asLong()).isEqualTo(1500L);
        // the sum 0.15000000000000002 to one place, as the stop report rounds its mileage
        assertThat(detail.get("totalStopMile").asDouble()).isEqualTo(0.2);
        assertThat(detail.get("lastStopLocation").asText()).isEqualTo("安徽省合肥市蜀山区");
        assertThat(detail.get("stopDetail")).hasSize(3);
        assertThat(detail.get("stopDetail").get(0).get("stopNumber").asInt()).isEqualTo(2);
        assertThat(detail.get("stopDetail").get(1).get("stopNumber").asInt()).isEqualTo(3);
        // Day 3 has no row, so it comes back with zero stops.
        assertThat(detail.get("stopDetail").get(2).get("stopNumber").asInt()).isEqualTo(0);
    }
}
