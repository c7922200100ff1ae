/*
 * Tests the location-statistics endpoints over HTTP, against rows first upserted with Phoenix. The
 * stats helper writes one daily summary per monitor into LOCATION_STATS_DETAIL. The last helper
 * writes a monitor's last valid position into LAST_VALID_LOCATION. Tests also write POSITION_INFO,
 * BREAK_DETAIL and OFFLINE_MOVE_DETAIL rows directly. Each test uses fresh random monitor ids, so
 * rows from other tests never match its query, and where several monitors come back the rows are
 * keyed by id through byId.
 */
package com.zw.dataservice.service.supervise.v2013.jtt;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class LocationStatisticJobTest extends JobTest {

    /**
     * Epoch seconds of midnight on the given day of October 2023 in the JVM default zone, the form
     * in which the DAY column is written and compared.
     */
    private static long day(int d) {
        return LocalDate.of(2023, 10, d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Epoch seconds of the given hour on a day of October 2023 in the default zone; used for
     * last-location and break timestamps.
     */
    private static long time(int d, int h) {
        return LocalDateTime.of(2023, 10, d, h, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Writes one day's totals for a monitor; the name is "川A" plus the day, so a test can tell
     * from monitorName which day's row supplied it.
     */
    private void stats(String id, int d, int total, int invalid, int interrupt, int offline) {
        phoenix("UPSERT INTO LOCATION_STATS_DETAIL (MONITOR_ID, DAY, MONITOR_NAME, SIGN_COLOR, OBJECT_TYPE, GROUP_NAME,"
                + " TOTAL_NUM, INVALID_NUM, INTERRUPT_NUM, OFF_LINE_MOVER_NUM) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(id), day(d), "川A" + d, 2, "货车", "一队", total, invalid, interrupt, offline);
    }

    /**
     * The location is a "longitude,latitude" string, and the fixed name, colour and type let tests
     * check which fields come from this table.
     */
    private void last(String id, String location, long lastTime) {
        phoenix("UPSERT INTO LAST_VALID_LOCATION (MONITOR_ID, MONITOR_NAME, SIGN_COLOR, OBJECT_TYPE, GROUP_NAME,"
                + " LAST_LOCATION, LAST_TIME) VALUES (?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(id), "川B1", 1, "客车", "二队", location, lastTime);
    }

    @Test
    void locationStatisticSumsTheDaysAndAddsTheLastTime() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        stats(a, 10, 100, 10, 1, 2);
        stats(a, 11, 50, 5, 3, 0);
        stats(a, 12, 999, 0, 0, 0); // outside the range
        last(b, "104.1,30.6", time(11, 8));
        // The range 20231010–20231011 takes days 10 and 11 of monitor a, so the totals are
        // 100+50=150, 10+5=15, 1+3=4 and 2+0=2; monitor b has no daily rows but still appears,
        // carrying its last time and name.
        JsonNode result = call("/locationStatistic/listLocationStatistic", "monitorIds", a + "," + b,
            "startTime", "20231010", "endTime", "20231011");
        Map<String, JsonNode> byId = byId(result);
        assertThat(byId).hasSize(2);
        assertThat(byId.get(a).get("totalNum").asInt()).isEqualTo(150);
        assertThat(byId.get(a).get("invalidNum").asInt()).isEqualTo(15);
        assertThat(byId.get(a).get("interruptNum").asInt()).isEqualTo(4);
        assertThat(byId.get(a).get("offLineMoverNum").asInt()).isEqualTo(2);
        // Monitor a has no LAST_VALID_LOCATION row, so its lastTime is null; b's totals are null
        // rather than zero.
        assertThat(byId.get(a).get("lastTime").isNull()).isTrue();
        assertThat(byId.get(b).get("lastTime").asLong()).isEqualTo(time(11, 8));
        assertThat(byId.get(b).get("monitorName").asText()).isEqualTo("川B1");
        assertThat(byId.get(b).get("totalNum").isNull()).isTrue();
    }

    @Test
    void lastLocationInfoGetsTheStoredAddress() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        // The POSITION_INFO key is the float pair matching a's location string, so a's lastAddress
        // is read from this row.
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            117.321f, 31.877f, "安徽省合肥市蜀山区");
        last(a, "117.321,31.877", time(9, 10));
        // A "0.0,0.0" location is expected to be reported with the unlocated marker 未定位.
        last(b, "0.0,0.0", time(9, 11));
        Map<String, JsonNode> byId = byId(call("/locationStatistic/listLastLocationInfo", "monitorIds", a + "," + b));
        assertThat(byId.get(a).get("lastAddress").asText()).isEqualTo("安徽省合肥市蜀山区");
        assertThat(byId.get(a).get("lastTime").asLong()).isEqualTo(time(9, 10));
        assertThat(byId.get(b).get("lastAddress").asText()).isEqualTo("未定位");
    }

    @Test
    void breakDetailIsNewestFirstWithAddresses() throws Exception {
        String a = UUID.randomUUID().toString();
        String sql = "UPSERT INTO BREAK_DETAIL (MONITOR_ID, START_TIME, MONITOR_NAME, PLATE_COLOR, MONITOR_TYPE, GROUP_NAME,"
            + " INTERRUPT_TIME, END_TIME, START_LOCATION, START_ADDRESS, END_LOCATION, END_ADDRESS)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(a);
        // This break has a null END_ADDRESS, which the response shows as "--"; INTERRUPT_TIME is
        // what comes back as duration.
        phoenix(sql, id, time(10, 1), "川C1", 2, "0", "三队", 3600L, time(10, 2), "104.1,30.6", "起点", "0.0,0.0", null);
        phoenix(sql, id, time(10, 5), "川C1", 2, "0", "三队", 7200L, time(10, 7), "104.1,30.6", "起点2", "104.2,30.7", "终点2");
        // Both breaks start on 10 October, so both are in range; they are grouped under one
        // monitor entry with the plate colour as signColor, and detailInfo lists them newest
        // first, so the 05:00 break with 7200 s leads.
        JsonNode result = call("/locationStatistic/listBreakDetail", "monitorIds", a,
            "startTime", "20231010000000", "endTime", "20231010235959");
        assertThat(result).hasSize(1);
        assertThat(result.get(0).get("monitorId").asText()).isEqualTo(a);
        assertThat(result.get(0).get("signColor").asInt()).isEqualTo(2);
        JsonNode detail = result.get(0).get("detailInfo");
        assertThat(detail).hasSize(2);
        assertThat(detail.get(0).get("duration").asLong()).isEqualTo(7200L);
        assertThat(detail.get(0).get("endAddress").asText()).isEqualTo("终点2");
        assertThat(detail.get(1).get("startAddress").asText()).isEqualTo("起点");
        assertThat(detail.get(1).get("endAddress").asText()).isEqualTo("--");
    }

    @Test
    void offlineMoveDetailIsInKilometresOldestFirst() throws Exception {
        String a = UUID.randomUUID().toString();
        String sql = "UPSERT INTO OFFLINE_MOVE_DETAIL (MONITOR_ID, START_TIME, MONITOR_NAME, PLATE_COLOR, MONITOR_TYPE,"
            + " GROUP_NAME, END_TIME, DISPLACE_MILE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(a);
        // The 05:00 move is written before the 01:00 one, yet the response lists them oldest
        // first.
        phoenix(sql, id, time(10, 5), "川D1", 1, "0", "四队", time(10, 6), 12345.0);
        phoenix(sql, id, time(10, 1), "川D1", 1, "0", "四队", time(10, 2), null);
        JsonNode result = call("/locationStatistic/listOfflineMoveDetail", "monitorIds", a,
            "startTime", "20231010000000", "endTime", "20231010235959");
        assertThat(result).hasSize(1);
        assertThat(result.get(0).get("monitorName").asText()).isEqualTo("川D1");
        JsonNode detail = result.get(0).get("detailInfo");
        // The null DISPLACE_MILE comes back as 0.0; the 12345.0 of the other move is divided by
        // 1000 to 12.345 and given to one decimal as 12.3.
        assertThat(detail.get(0).get("displaceMile").asDouble()).isEqualTo(0.0);
        assertThat(detail.get(1).get("displaceMile").asDouble()).isEqualTo(12.3);
        assertThat(detail.get(1).get("endTime").asLong()).isEqualTo(time(10, 6));
    }

    @Test
    void monitorStatisticGivesEachDayItsRate() throws Exception {
        String a = UUID.randomUUID().toString();
        stats(a, 11, 3, 1, 0, 0);
        // Day 11 is written first, but the response still lists day 10 first.
        stats(a, 10, 200, 30, 0, 0);
        JsonNode result = call("/locationStatistic/listMonitorStatistic", "monitorIds", a,
            "startTime", "20231010", "endTime", "20231011");
        JsonNode days = result.get(0).get("dayStatistic");
        assertThat(days).hasSize(2);
        assertThat(days.get(0).get("day").asLong()).isEqualTo(day(10));
        // With interrupt and offline counts zero, the rate is the valid share of the day's total:
        // (200−30)/200 = 85.0, and (3−1)/3 = 66.666…, cut to 66.66 rather than rounded to 66.67.
        assertThat(days.get(0).get("ratio").asDouble()).isEqualTo(85.0);
        assertThat(days.get(1).get("ratio").asDouble()).isEqualTo(66.66);
        // The name comes from day 11's row, the later day.
        assertThat(result.get(0).get("monitorName").asText()).isEqualTo("川A11");
    }

    @Test
    void exceptionLocationStatisticCountsTheDaysOverTheThresholds() throws Exception {
        String a = UUID.randomUUID().toString();
        // Day 10's total of 5 is under locationThreshold 10, which makes it the one no-location
        // day, so locationRatio is 3 of 4 days = 75.0.
        stats(a, 10, 5, 0, 0, 0);
        stats(a, 11, 100, 20, 0, 0);
        stats(a, 12, 100, 0, 0, 0);
        stats(a, 13, 100, 20, 0, 0);
        Map<String, Object> body = new HashMap<>();
        body.put("monitorIds", a);
        body.put("startTime", "20231010");
        body.put("endTime", "20231013");
        // Days 11 and 13 each have 20 invalid out of 100, over invalidThreshold 10, giving
        // invalidDayNum 2 and invalidNum 40; day 12 has none and does not count.
        body.put("locationThreshold", 10);
        body.put("invalidThreshold", 10);
        JsonNode row = call("/locationStatistic/listExceptionLocationStatistic", body).get(0);
        assertThat(row.get("noLocationDayNum").asInt()).isEqualTo(1);
        assertThat(row.get("locationRatio").asDouble()).isEqualTo(75.0);
        assertThat(row.get("invalidDayNum").asInt()).isEqualTo(2);
        assertThat(row.get("invalidNum").asInt()).isEqualTo(40);
        // ration is the valid share over all positions in the range: 305 total, 40 invalid,
        // 265/305 = 0.86885…, cut to 86.88.
        assertThat(row.get("ration").asDouble()).isEqualTo(86.88);
        assertThat(row.get("monitorName").asText()).isEqualTo("川A13");
    }

    @Test
    void exceptionLocationStatisticRejectsABadDate() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("monitorIds", UUID.randomUUID().toString());
        // A dashed date does not fit the yyyyMMdd form used elsewhere and is expected to be
        // answered with 400 Bad Request.
        body.put("startTime", "2023-10-10");
        body.put("endTime", "20231013");
        body.put("locationThreshold", 10);
        body.put("invalidThreshold", 10);
        mvc.perform(post("/locationStatistic/listExceptionLocationStatistic").contentType(MediaType.APPLICATION_JSON)
            .content(JSON.writeValueAsString(body))).andExpect(status().isBadRequest());
    }

    /**
     * Keys the response rows by monitorId; a repeated id overwrites the earlier row, so a size
     * check on the map also checks that the ids are distinct.
     */
    private static Map<String, JsonNode> byId(JsonNode list) {
        Map<String, JsonNode> map = new HashMap<>();
        list.forEach(n -> map.put(n.get("monitorId").asText(), n));
        return map;
    }
}
