/*
 * Checks the ACC statistics endpoints against rows in the monthly ACC_STATISTIC tables and in
 * ACC_DETAIL. The summary endpoints add up a monitor's day rows across every month the date range
 * touches. The paged variants split the monitors that have data into pages. Durations come back as
 * text in hours, minutes and seconds.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class AccStatisticJobTest extends JobTest {

    private static long day(int year, int month, int day) {
        // Start of the day in the JVM's zone, as epoch seconds, which is the unit stored in DAY.
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Writes one day row into the given month's table. The name is built from the first four
     * characters of the id, and the org and group names are fixed.
     */
    private void accDay(String month, String id, long day, int openNum, long duration, double mile) {
        phoenix("UPSERT INTO ACC_STATISTIC_" + month + " (MONITOR_ID, DAY, MONITOR_NAME, ORG_NAME, GROUP_NAME, OPEN_NUM,"
            + " DURATION, MILE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(id), day, "川A" + id.substring(0, 4),
            "机构", "分组", openNum, duration, mile);
    }

    @Test
    void dayRowsOfTwoMonthsAreSummedPerMonitor() throws Exception {
        String id = UUID.randomUUID().toString();
        accDay("202310", id, day(2023, 10, 31), 2, 3600, 10.5);
        accDay("202311", id, day(2023, 11, 1), 1, 125, 2.3);
        accDay("202311", id, day(2023, 11, 5), 9, 9, 9);
        // 20231030 to 20231102 covers the October row and the first November row but not the one
        // on the 5th. That gives 2 + 1 = 3 openings, 3600 + 125 = 3725 seconds (1 h 2 min 5 s),
        // and 10.5 + 2.3 = 12.8 mileage.
        Map<String, String> query = Map.of("monitorIds", id, "startDate", "20231030", "endDate", "20231102");

        JsonNode list = call("/accStatistic/listAccInfo", query);
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("openNum").asInt()).isEqualTo(3);
        assertThat(list.get(0).get("duration").asText()).isEqualTo("1小时2分5秒");
        assertThat(list.get(0).get("mile").asDouble()).isEqualTo(12.8);

        JsonNode page = call("/accStatistic/pageAccInfo", query);
        assertThat(page.get("items").get(0).get("monitorId").asText()).isEqualTo(id);
        assertThat(page.get("pageInfo").get("total").asInt()).isEqualTo(1);
    }

    @Test
    void pageCutsTheMonitorsWithData() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        accDay("202311", a, day(2023, 11, 1), 1, 60, 1);
        accDay("202311", b, day(2023, 11, 2), 1, 60, 1);
        JsonNode page = call("/accStatistic/pageAccInfo",
            Map.of("monitorIds", a + "," + b, "startDate", "20231101", "endDate", "20231103", "page", 2, "pageSize", 1));
        assertThat(page.get("pageInfo").get("totalPage").asInt()).isEqualTo(2);
        // Page 2 of size 1 must not hold the smaller id, which means the smaller id is listed
        // first.
        String first = a.compareTo(b) < 0 ? a : b;
        assertThat(page.get("items").get(0).get("monitorId").asText()).isNotEqualTo(first);

        // a page past the last one answers the last page
        page = call("/accStatistic/pageAccInfo",
            Map.of("monitorIds", a + "," + b, "startDate", "20231101", "endDate", "20231103", "page", 3, "pageSize", 1));
        // Asking for page 3 of 2 comes back as page 2.
        assertThat(page.get("pageInfo").get("page").asInt()).isEqualTo(2);
        assertThat(page.get("items").get(0).get("monitorId").asText()).isNotEqualTo(first);
    }

    @Test
    void detailRowsOfTheTimeRange() throws Exception {
        String id = UUID.randomUUID().toString();
        // One hour after midnight on the first, so the 90-second stretch lies inside the day's
        // range.
        long open = day(2023, 11, 1) + 3600;
        phoenix("UPSERT INTO ACC_DETAIL (MONITOR_ID, OPEN_TIME, MONITOR_NAME, CLOSE_TIME, DURATION, MILE, OPEN_LONGITUDE,"
            + " OPEN_LATITUDE, CLOSE_LONGITUDE, CLOSE_LATITUDE, OPEN_LOCATION, CLOSE_LOCATION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(id), open, "川A1", open + 90, 90, 1.5, 104.06, 30.65, 104.07, 30.66, "起点", "终点");
        // The time strings carry hours, minutes and seconds. The one query map is sent to both
        // detail endpoints.
        Map<String, String> query = Map.of("monitorId", id, "monitorIds", id, "startTime", "20231101000000", "endTime", "20231101235959");

        JsonNode page = call("/accStatistic/pageAccDetailInfo", query);
        // 90 seconds is 0 h 1 min 30 s, and the hour count is written even when it is zero.
        assertThat(page.get("items").get(0).get("duration").asText()).isEqualTo("0小时1分30秒");
        assertThat(page.get("pageInfo").get("total").asInt()).isEqualTo(1);

        JsonNode list = call("/accStatistic/listAccDetailInfo", query);
        assertThat(list.get(0).get("monitorId").asText()).isEqualTo(id);
        assertThat(list.get(0).get("closeLocation").asText()).isEqualTo("终点");
    }
}
