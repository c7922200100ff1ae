/*
 * Checks the app travel endpoints against rows written straight into the monthly Phoenix tables:
 * each test upserts rows with phoenix(...), calls an endpoint through the JobTest call helper and
 * asserts on the JSON it returns. Every test draws fresh random UUIDs as monitor ids, so rows left
 * by other tests never fall inside its queries. DAY columns and the returned "day" fields both
 * hold epoch seconds of local midnight, which day() builds for a November 2023 date.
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

class AppTravelStatisticsJobTest extends JobTest {

    /**
     * Uses the JVM default zone, the same zone the expected values below are built with, so a
     * day's epoch second here matches the one the service reports.
     */
    private static long day(int day) {
        return LocalDate.of(2023, 11, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    void everyDayOfTheRangeHasADetailRowAndTheSummaryIsZero() throws Exception {
        String id = UUID.randomUUID().toString();
        // the implementation reads its arguments as monitor id(s), start time, end time
        JsonNode detail = call("/appTravelStatistics/getTravelDetail", "monitorId", id,
            "startTime", "20231130080000", "endTime", "20231201200000");
        // The range runs from 30 Nov 08:00 to 1 Dec 20:00 and touches two calendar days, so two
        // detail rows are expected even though no data exists, and the total stays 0.
        assertThat(detail.get("totalMileage").asDouble()).isEqualTo(0.0);
        assertThat(detail.get("mileageInfoList")).hasSize(2);
        assertThat(detail.get("mileageInfoList").get(1).get("day").asLong())
            .isEqualTo(LocalDate.of(2023, 12, 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        assertThat(detail.get("mileageInfoList").get(1).get("monitorId").asText()).isEqualTo(id);

        // without data the summary holds the monitor at 0
        JsonNode summary = call("/appTravelStatistics/getTravelStatisticInfo", "monitorIds", id,
            "startTime", "20231130", "endTime", "20231201");
        assertThat(summary.get("totalMileage").asDouble()).isEqualTo(0.0);
        // With one monitor and no rows, that monitor's 0 is the least mileage, so it is reported
        // as the minimum.
        assertThat(summary.get("minMileageMonitorIds").asText()).isEqualTo(id);
        assertThat(summary.get("mileageInfoList")).hasSize(1);
    }

    @Test
    void travelStatisticRanksTheMonitorsByGpsMileage() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        String c = UUID.randomUUID().toString();
        // The table name carries the yyyyMM month, so these rows are only seen by queries whose
        // range falls in November 2023.
        String sql = "UPSERT INTO TRAVEL_STATISTIC_202311 (MONITOR_ID, DAY, DEVICE_MILE, SENSOR_MILE) VALUES (?, ?, ?, ?)";
        // Only DEVICE_MILE counts: a totals 12.5 + 3.0 = 15.5 and b 20.0, while c has no row and
        // counts 0, giving 35.5 in all; the SENSOR_MILE values 30.0 and 1.0 play no part.
        phoenix(sql, UuidUtils.getBytesFromStr(a), day(1), 12.5, 30.0);
        phoenix(sql, UuidUtils.getBytesFromStr(a), day(2), 3.0, null);
        phoenix(sql, UuidUtils.getBytesFromStr(b), day(1), 20.0, 1.0);
        JsonNode summary = call("/appTravelStatistics/getTravelStatisticInfo", "monitorIds", a + "," + b + "," + c,
            "startTime", "20231101", "endTime", "20231102");
        assertThat(summary.get("totalMileage").asDouble()).isEqualTo(35.5);
        assertThat(summary.get("maxMileage").asDouble()).isEqualTo(20.0);
        assertThat(summary.get("maxMileageMonitorIds").asText()).isEqualTo(b);
        // c, with no rows at all, is the minimum at 0 rather than being left out.
        assertThat(summary.get("minMileageMonitorIds").asText()).isEqualTo(c);
        JsonNode list = summary.get("mileageInfoList");
        assertThat(list).hasSize(3);
        // Of the three entries, a sits at index 1 with 15.5, between b's 20.0 and c's 0.
        assertThat(list.get(1).get("monitorId").asText()).isEqualTo(a);
        assertThat(list.get(1).get("mileage").asDouble()).isEqualTo(15.5);
    }

    @Test
    void travelDetailAddsUpTheGpsTripsOfTheDays() throws Exception {
        String a = UUID.randomUUID().toString();
        // START_TIME and DURATION are in milliseconds; (day + 36000) * 1000 is 10:00 local on that
        // day.
        String sql = "UPSERT INTO TRAVEL_DETAIL_202311 (MONITOR_ID, SENSOR_FLAG, START_TIME, DURATION, TOTAL_MILE,"
            + " TOTAL_OIL_WEAR) VALUES (?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(a);
        phoenix(sql, id, 0, (day(1) + 36000) * 1000, 3600000L, 10.5, null);
        phoenix(sql, id, 0, (day(1) + 50400) * 1000, 1800000L, 5.0, 9.0);
        phoenix(sql, id, 1, (day(1) + 36000) * 1000, 3600000L, 9.0, 1.25);
        phoenix(sql, id, 0, (day(2) + 36000) * 1000, 600000L, 2.5, null);
        phoenix(sql, id, 1, (day(2) + 36000) * 1000, 600000L, 2.0, 0.5);
        JsonNode detail = call("/appTravelStatistics/getTravelDetail", "monitorId", a,
            "startTime", "20231101000000", "endTime", "20231103235959");
        // Only SENSOR_FLAG 0 rows add to the mileage, 10.5 + 5.0 + 2.5 = 18.0, and to the time,
        // 3600000 + 1800000 + 600000 ms = 6000 s, across 3 trips.
        assertThat(detail.get("totalMileage").asDouble()).isEqualTo(18.0);
        assertThat(detail.get("totalTravelTime").asLong()).isEqualTo(6000L);
        assertThat(detail.get("totalTravelNumber").asInt()).isEqualTo(3);
        // The expected oil wear 1.75 is the sum of the two SENSOR_FLAG 1 values, 1.25 + 0.5; the
        // 9.0 on a flag-0 row is not counted.
        assertThat(detail.get("totalOilWear").asDouble()).isEqualTo(1.75);
        assertThat(detail.get("mileageInfoList")).hasSize(3);
        assertThat(detail.get("mileageInfoList").get(0).get("mileage").asDouble()).isEqualTo(15.5);
        assertThat(detail.get("mileageInfoList").get(1).get("mileage").asDouble()).isEqualTo(2.5);
        // The range ends 3 Nov 23:59:59, so a third day with no trips is listed at 0.0.
        assertThat(detail.get("mileageInfoList").get(2).get("mileage").asDouble()).isEqualTo(0.0);
    }
}
