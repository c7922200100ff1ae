/*
 * Checks the alarm-search endpoints against rows seeded into ALARM_HANDLE, into monthly
 * ALARM_DAY_REPORT_yyyyMM tables and into Redis. Each test uses a fresh monitor UUID, so every
 * query sees only its own rows, and most assertions compare the returned alarm start times with
 * the seeded ones. The endpoints filter by monitor, type, time range, status and description, sum
 * day reports across months, page results, write today's counts to Redis and read rows by their
 * HBase key. Results carry times as epoch numbers, as yyyyMMddHHmmss text, or, in the v1p2
 * variants, with milliseconds appended.
 */
package com.zw.dataservice.service.alarm.base;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.jedis.redis.tool.AlarmRedisTool;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import redis.clients.jedis.Jedis;

class AlarmSearchJobTest extends JobTest {

    /**
     * Epoch milliseconds for an 8-digit day (its midnight) or a 14-digit time to the second, in
     * the JVM default zone.
     */
    private static long ms(String time) throws Exception {
        return DateUtils.parseDate(time, time.length() == 8 ? "yyyyMMdd" : "yyyyMMddHHmmss").getTime();
    }

    /** An alarm row: monitor, start, type, status, push type, description, plate number. */
    private void alarm(String m, long start, int type, int status, Integer pushType, String description, String plate) {
        // Also sets the end 60 s after the start, group "org-1", plate colour "2", and
        // CAL_STANDARD 2 only for type 76, null otherwise; the platform over-speed test depends on
        // that.
        phoenix("UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, STATUS, PUSH_TYPE, DESCRIPTION,"
                + " PLATE_NUMBER, ALARM_END_TIME, GROUP_ID_STR, CAL_STANDARD, PLATE_COLOR) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(m), start, type, status, pushType, description, plate, start + 60000L, "org-1",
            type == 76 ? 2 : null, "2");
    }

    /**
     * Default alarm: unhandled (status 0), push type 1, plate 川A12345.
     */
    private void alarm(String m, long start, int type) {
        alarm(m, start, type, 0, 1, null, "川A12345");
    }

    /**
     * Writes one day row into the given month's table, so the caller must pick the month that
     * holds daySeconds; ALARM_NUM and TOTAL_NUM both get total, GLOBAL_NUM total - 1 and PART_NUM
     * 1.
     */
    private void dayReport(String month, String m, long daySeconds, int type, int total, int processed, String plate) {
        phoenix("UPSERT INTO ALARM_DAY_REPORT_" + month + " (MONITOR_ID, DAY, ALARM_TYPE, MONITOR_NAME, SIGN_COLOR,"
                + " ALARM_NUM, TOTAL_NUM, PROCESSED_NUM, GLOBAL_NUM, PART_NUM) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(m), daySeconds, type, plate, "黄色", total, total, processed, total - 1, 1);
    }

    /**
     * Request body with comma-separated monitorIds and alarmTypes and yyyyMMddHHmmss bounds.
     */
    private static Map<String, Object> search(String monitorIds, String types, String start, String end) {
        Map<String, Object> body = new HashMap<>();
        body.put("monitorIds", monitorIds);
        body.put("alarmTypes", types);
        body.put("startTime", start);
        body.put("endTime", end);
        return body;
    }

    /**
     * Reads one numeric field from each element in order, so containsExactly checks both the
     * values and their order.
     */
    private static List<Long> starts(JsonNode list, String field) {
        List<Long> result = new ArrayList<>();
        list.forEach(n -> result.add(n.get(field).asLong()));
        return result;
    }

    @Test
    void getAlarmInfoFiltersTypeTimeAndStatus() throws Exception {
        String m = UUID.randomUUID().toString();
        // Only this row passes every filter: 09:00 has status 1, 10:00 is type 2, and 2 March is
        // after endTime.
        alarm(m, ms("20250301080000"), 1);
        alarm(m, ms("20250301090000"), 1, 1, 1, null, "川A12345");
        alarm(m, ms("20250301100000"), 2);
        alarm(m, ms("20250302080000"), 1);
        Map<String, Object> body = search(m, "1", "20250301000000", "20250301235959");
        body.put("status", 0);
        JsonNode result = call("/alarmSearch/getAlarmInfo", body);
        assertThat(starts(result, "alarmStartTime")).containsExactly(ms("20250301080000"));
        assertThat(result.get(0).get("monitorId").asText()).isEqualTo(m);
        assertThat(result.get(0).get("monitorName").asText()).isEqualTo("川A12345");
    }

    @Test
    void getIoAlarmInfoSelectsByDescription() throws Exception {
        String m = UUID.randomUUID().toString();
        // Same type and day as the next row; only the description differs.
        alarm(m, ms("20250301080000"), 14100, 0, 1, "车门", "川A1");
        alarm(m, ms("20250301081000"), 14100, 0, 1, "油门", "川A1");
        Map<String, Object> body = new HashMap<>();
        body.put("monitorIds", m);
        body.put("alarmTypeNames", "车门");
        body.put("startTime", "20250301000000");
        body.put("endTime", "20250301235959");
        JsonNode result = call("/alarmSearch/getIoAlarmInfo", body);
        assertThat(starts(result, "alarmStartTime")).containsExactly(ms("20250301080000"));
    }

    @Test
    void getAlarmInfoByStartTimeTakesTheFirstAlarmsFromTheStart() throws Exception {
        String m = UUID.randomUUID().toString();
        // The 07:00 alarm is before startTime, the 08:00 one at it is included, and limitNum 2
        // drops 10:00.
        alarm(m, ms("20250301070000"), 1);
        alarm(m, ms("20250301080000"), 1);
        alarm(m, ms("20250301090000"), 1);
        alarm(m, ms("20250301100000"), 1);
        // the request names follow the implementation: monitorIds, startTime, alarmTypes, limitNum
        JsonNode result = call("/alarmSearch/getAlarmInfoByStartTime", "monitorIds", m, "startTime", "20250301080000",
            "alarmTypes", "1", "limitNum", "2");
        assertThat(starts(result, "alarmStartTime")).containsExactly(ms("20250301080000"), ms("20250301090000"));
    }

    @Test
    void countAlarmNumAddsTheMonthsUp() throws Exception {
        String m = UUID.randomUUID().toString();
        // Day rows in two month tables, 31 January (3 total, 1 processed) and 1 February (4, 2),
        // plus a type 2 row the type filter skips; the range crosses the month, so totalNum is 3 +
        // 4 = 7, processedNum 1 + 2 = 3 and partNum 1 + 1 = 2.
        dayReport("202501", m, ms("20250131") / 1000, 1, 3, 1, "川A1");
        dayReport("202502", m, ms("20250201") / 1000, 1, 4, 2, "川A1");
        dayReport("202502", m, ms("20250201") / 1000, 2, 9, 0, "川A1");
        // names follow the implementation: monitorIds, startTime, endTime, alarmTypes
        JsonNode result = call("/alarmSearch/countAlarmNum", "monitorIds", m, "startTime", "20250131000000",
            "endTime", "20250201000000", "alarmTypes", "1");
        assertThat(result).hasSize(1);
        JsonNode num = result.get(0).get("numInfo");
        assertThat(num).hasSize(1);
        assertThat(num.get(0).get("totalNum").asInt()).isEqualTo(7);
        assertThat(num.get(0).get("processedNum").asInt()).isEqualTo(3);
        assertThat(num.get(0).get("partNum").asInt()).isEqualTo(2);
    }

    @Test
    void getAlarmReportListsTheDaysNewestFirst() throws Exception {
        String m = UUID.randomUUID().toString();
        dayReport("202501", m, ms("20250130") / 1000, 1, 3, 1, "川A7");
        dayReport("202501", m, ms("20250131") / 1000, 1, 5, 1, "川A7");
        // This endpoint takes day-only bounds, yyyyMMdd.
        JsonNode result = call("/alarmSearch/getAlarmReport", "monitorIds", m, "startTime", "20250130",
            "endTime", "20250131", "alarmTypes", "1");
        assertThat(result).hasSize(1);
        assertThat(result.get(0).get("monitorName").asText()).isEqualTo("川A7");
        // SIGN_COLOR was stored as text but comes back as the number 2.
        assertThat(result.get(0).get("signColor").asInt()).isEqualTo(2);
        // Days come back in epoch seconds with 31 January before 30 January, and the first day's
        // alarmNum is its total of 5.
        assertThat(starts(result.get(0).get("alarmInfo"), "day")).containsExactly(ms("20250131") / 1000, ms("20250130") / 1000);
        assertThat(result.get(0).get("alarmInfo").get(0).get("alarmNum").asInt()).isEqualTo(5);
    }

    @Test
    void dayBesidesSpecifiedTimeSkipsTheRange() throws Exception {
        String m = UUID.randomUUID().toString();
        alarm(m, ms("20250301080000"), 1);
        alarm(m, ms("20250301110000"), 1);
        alarm(m, ms("20250301140000"), 1);
        // The window left out is 10:00 to 12:00 of one day, so the 11:00 alarm drops and 08:00 and
        // 14:00 remain.
        JsonNode result = call("/alarmSearch/getDayBesidesSpecifiedTimeAlarm", search(m, "1", "20250301100000", "20250301120000"));
        assertThat(starts(result, "alarmStartTime")).containsExactly(ms("20250301080000"), ms("20250301140000"));
    }

    @Test
    void dayBesidesSpecifiedTimeRejectsTwoDays() {
        // Bounds on 1 and 2 March are refused with this message.
        assertThatThrownBy(() -> call("/alarmSearch/getDayBesidesSpecifiedTimeAlarm",
            search(UUID.randomUUID().toString(), "1", "20250301100000", "20250302120000")))
            .hasStackTraceContaining("开始时间和结束时间应为同一天");
    }

    @Test
    void globalAlarmNumAndMinTimeCountTheRange() throws Exception {
        String m = UUID.randomUUID().toString();
        alarm(m, ms("20250301080000"), 1);
        alarm(m, ms("20250301090000"), 2);
        alarm(m, ms("20250301100000"), 3);
        alarm(m, ms("20250305100000"), 1);
        // Types 1 and 2 on 1 March count 08:00 and 09:00, giving 2; the type 3 alarm and the 5
        // March one fall outside.
        assertThat(call("/alarmSearch/getGlobalAlarmNum", "monitorId", m, "startTime", "20250301000000",
            "endTime", "20250301235959", "alarmTypes", "1,2").asInt()).isEqualTo(2);
        // From 08:50 with types 1 and 3 the candidates are 10:00 on 1 March (type 3) and 5 March
        // (type 1), so the earliest is 10:00; the 09:00 alarm is type 2.
        assertThat(call("/alarmSearch/getGlobalAlarmMinTime", "monitorIds", m, "startTime", "20250301085000",
            "endTime", "20250310000000", "alarmTypes", "1,3").asLong()).isEqualTo(ms("20250301100000"));
    }

    @Test
    void todayStatisticGoesToRedis() throws Exception {
        String m = UUID.randomUUID().toString();
        // The test treats this value as seconds: alarms are seeded at todayStart * 1000 plus 1 and
        // 2 s, and the Redis key uses the value unchanged.
        long todayStart = PaasDateUtil.getTodayStartTime();
        // Two type 3 alarms today: one handled with push type 1 and one unhandled with push type
        // 2.
        alarm(m, todayStart * 1000L + 1000L, 3, 1, 1, null, "川A1");
        alarm(m, todayStart * 1000L + 2000L, 3, 0, 2, null, "川A1");
        call("/alarmSearch/saveToDayAlarmStatisticToRedis");
        try (Jedis jedis = redis(14)) {
            // Redis db 14 holds a hash keyed todayStart:monitor:type with two alarms in total, one
            // processed, and one each counted as global and part.
            Map<String, String> counts = jedis.hgetAll(todayStart + ":" + m + ":3");
            assertThat(counts).containsEntry("total", "2").containsEntry("processed", "1")
                .containsEntry("global", "1").containsEntry("part", "1");
        }
    }

    @Test
    void countAlarmNumReadsTodaysHandledAlarms() throws Exception {
        String m = UUID.randomUUID().toString();
        // The type 3 and count 2 given here reappear as the alarm type queried and the
        // processedNum expected.
        AlarmRedisTool.updateRedisAlarmNumberInfo(m, 3, 2);
        new AlarmRedisTool().refreshTodayAlarmTypeHandleCount();
        // The same value for start and end, so the range is today.
        String now = fmt(System.currentTimeMillis() / 1000L);
        JsonNode result = call("/alarmSearch/countAlarmNum", "monitorIds", m, "startTime", now, "endTime", now, "alarmTypes", "3");
        assertThat(result.get(0).get("numInfo").get(0).get("processedNum").asInt()).isEqualTo(2);
    }

    @Test
    void v1p1PagesTheAlarmsAndReadsTheirRows() throws Exception {
        String m = UUID.randomUUID().toString();
        alarm(m, ms("20250301080000"), 1);
        alarm(m, ms("20250301090000"), 1);
        alarm(m, ms("20250301100000"), 1);
        Map<String, Object> body = search(m, "1", "20250301000000", "20250301235959");
        // Three alarms but pageSize 2: total counts every matching row while items holds only the
        // page.
        body.put("page", 1);
        body.put("pageSize", 2);
        JsonNode result = call("/alarmSearch/v1p1GetAlarmInfo", body);
        assertThat(result.get("pageInfo").get("total").asInt()).isEqualTo(3);
        assertThat(result.get("items")).hasSize(2);
        JsonNode first = result.get("items").get(0);
        assertThat(first.get("alarmStartTime").asText()).isEqualTo("20250301090000");
        assertThat(first.get("monitorName").asText()).isEqualTo("川A12345");
        // The primary key joins monitor, start, type and end with underscores, the same form
        // handleAlarmByPrimaryKey takes in AlarmHandleJobTest.
        assertThat(first.get("primaryKey").asText()).isEqualTo(m + "_" + ms("20250301090000") + "_1_" + (ms("20250301090000") + 60000L));
    }

    @Test
    void v1p1RejectsABadAlarmType() throws Exception {
        // An alarm type that is not a number makes the request a 400 rather than an empty result.
        mvc.perform(post("/alarmSearch/v1p1GetAlarmInfo").contentType(MediaType.APPLICATION_JSON).content(
                JSON.writeValueAsString(search(UUID.randomUUID().toString(), "1,x", "20250301000000", "20250301235959"))))
            .andExpect(status().isBadRequest());
    }

    @Test
    void v1p2WritesTimesToTheMillisecond() throws Exception {
        String m = UUID.randomUUID().toString();
        // 123 ms past the second, which only the v1p2 text shows.
        alarm(m, ms("20250301080000") + 123L, 1);
        JsonNode result = call("/alarmSearch/v1p2GetAlarmInfo", search(m, "1", "20250301000000", "20250301235959"));
        assertThat(result.get("items").get(0).get("alarmStartTime").asText()).isEqualTo("20250301080000123");
    }

    @Test
    void platformOverSpeedTakesTheCalculatedAlarms() throws Exception {
        String m = UUID.randomUUID().toString();
        // Only the type 76 row gets CAL_STANDARD 2 from alarm, so the calStandard filter keeps it
        // and drops the type 1 row.
        alarm(m, ms("20250301080000"), 76);
        alarm(m, ms("20250301090000"), 1);
        Map<String, Object> body = new HashMap<>();
        body.put("monitorIds", m);
        body.put("startTime", "20250301000000");
        body.put("endTime", "20250301235959");
        body.put("calStandard", 2);
        JsonNode result = call("/alarmSearch/listPlatformOverSpeedAlarm", body);
        assertThat(result.get("items")).hasSize(1);
        assertThat(result.get("items").get(0).get("alarmType").asInt()).isEqualTo(76);
        assertThat(result.get("items").get(0).get("calStandard").asInt()).isEqualTo(2);
    }

    @Test
    void hbaseReadsByPrimaryKey() throws Exception {
        String m = UUID.randomUUID().toString();
        // 5 ms past the second, so v1p1 shows the time to the second and v1p2 ends in "005".
        long start = ms("20250301080000") + 5L;
        alarm(m, start, 4);
        Map<String, Object> key = new HashMap<>();
        // The key takes the vehicle id as Base64 of the UUID bytes and the start in epoch
        // milliseconds.
        key.put("vehicleId", Base64.getEncoder().encodeToString(UuidUtils.getBytesFromStr(m)));
        key.put("alarmStartTime", start);
        key.put("alarmType", 4);
        // The same key with a type for which no row exists; it is left out of the result rather
        // than returned as an empty entry.
        Map<String, Object> missing = new HashMap<>(key);
        missing.put("alarmType", 5);
        JsonNode v1 = call("/alarmSearch/getAlarmInfoByHbaseClientV1p1", List.of(key, missing));
        assertThat(v1).hasSize(1);
        assertThat(v1.get(0).get("alarmStartTime").asText()).isEqualTo("20250301080000");
        // PLATE_COLOR was seeded as the string "2" and comes back as a number.
        assertThat(v1.get(0).get("plateColor").asInt()).isEqualTo(2);
        JsonNode v2 = call("/alarmSearch/getAlarmInfoByHbaseClientV1p2", List.of(key));
        assertThat(v2.get(0).get("alarmStartTime").asText()).isEqualTo("20250301080000005");
        assertThat(v2.get(0).get("monitorId").asText()).isEqualTo(m);
    }
}
