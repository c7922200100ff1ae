/*
 * Seeds monthly and daily fatigue-driving tables, org child lists in Redis, a driver record in
 * MySQL and fatigue alarms. It then checks the fatigue-driving endpoints: month numbers and ranks,
 * day details with day-on-day and year-on-year rates, the alarm list and input checks. Daily rows
 * go into one table per month, and the org detail reads each month's child list from Redis, so a
 * test that covers two months seeds both. Random ids keep each test's rows separate.
 */
package com.zw.dataservice.service.alarm.sichuan;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import redis.clients.jedis.Jedis;

class SichuanFatigueDriveInfoJobTest extends JobTest {

    /** 2023-11-01 00:00:00 UTC in seconds. */
    private static final long NOV_2023 = 1698796800L;
    /**
     * One day in seconds; day rows are written at NOV_2023 plus or minus whole days.
     */
    private static final long DAY = 86400L;

    /**
     * TIRE_TIME is given in milliseconds, and the endpoints turn it into an average number of
     * minutes per day.
     */
    private static final String MONITOR_MONTH = "UPSERT INTO MONITOR_FATIGUE_DRIVE_MONTH (MONITOR_ID, DAY, ORG_ID, "
        + "MONITOR_NAME, ORG_NAME, PLATE_COLOR, VEHICLE_TYPE, CNT_SUM, CNT_DAY, CNT_NIGHT, CNT_ACC, RANK, TIRE_TIME) "
        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * %s takes the day's yyyyMM month.
     */
    private static final String DAY_ROW = "UPSERT INTO MONITOR_FATIGUE_DRIVE_DAY_%s (MONITOR_ID, DAY, ORG_ID, "
        + "CNT_SUM, CNT_DAY, CNT_NIGHT, CNT_ACC) VALUES (?, ?, ?, ?, ?, ?, ?)";

    @Test
    void monthNumbersAndAverageFatigueMinutesOfOrgsAndMonitors() throws Exception {
        String orgId = UUID.randomUUID().toString();
        String childId = UUID.randomUUID().toString();
        String monitorId = UUID.randomUUID().toString();
        String org = "UPSERT INTO ORG_FATIGUE_DRIVE_MONTH (ORG_ID, DAY, ORG_NAME, CNT_MONITOR, CNT_SUM, CNT_DAY, "
            + "CNT_NIGHT, CNT_ACC, RANK, TIRE_TIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // 10800 s over 2 monitors and 30 days: 180 s, 3 minutes a day
        phoenix(org, UuidUtils.getBytesFromStr(childId), NOV_2023, "下级企业", 2, 6, 3, 2, 1, 1, 10_800_000L);
        // The monitor belongs to the child org through ORG_ID.
        phoenix(MONITOR_MONTH, UuidUtils.getBytesFromStr(monitorId), NOV_2023, UuidUtils.getBytesFromStr(childId),
            "川E00001", "下级企业", "2", "货车", 4, 2, 1, 1, 3, 9_000_000L);
        try (Jedis jedis = redis(9)) {
            // The list for an org names the org itself too, comma-separated. Only the child has an
            // org month row, so a single item comes back.
            jedis.hset("2023-11_org_child_uuid_list", orgId, orgId + "," + childId);
        }
        Map<String, Object> month = Map.of("organizationId", orgId, "startMonth", "202311", "endMonth", "202311");

        JsonNode orgs = call("/sichuanFatigueDriveInfo/listOrgNumStatistic", month).get("items");
        assertThat(orgs).hasSize(1);
        assertThat(orgs.get(0).get("organizationId").asText()).isEqualTo(childId);
        // day holds the month as yyyyMM.
        assertThat(orgs.get(0).get("day").asText()).isEqualTo("202311");
        // monitorNum and totalNum are the stored CNT_MONITOR 2 and CNT_SUM 6.
        assertThat(orgs.get(0).get("monitorNum").asInt()).isEqualTo(2);
        assertThat(orgs.get(0).get("totalNum").asInt()).isEqualTo(6);
        assertThat(orgs.get(0).get("avgFatigueDuration").asText()).isEqualTo("3");

        // The rank list takes organization ids directly and returns the stored RANK.
        JsonNode rank = call("/sichuanFatigueDriveInfo/listOrgRankInfo", Map.of("organizationIds", childId,
            "startMonth", "202311", "endMonth", "202311")).get("items").get(0);
        assertThat(rank.get("organizationName").asText()).isEqualTo("下级企业");
        assertThat(rank.get("rank").asInt()).isEqualTo(1);

        JsonNode orgMonitors = call("/sichuanFatigueDriveInfo/listOrgMonitorNumStatistic",
            Map.of("organizationId", childId, "startMonth", "202311", "endMonth", "202311")).get("items");
        assertThat(orgMonitors).hasSize(1);
        assertThat(orgMonitors.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        // 9000 s over 30 days: 300 s, 5 minutes a day
        assertThat(orgMonitors.get(0).get("avgFatigueDuration").asText()).isEqualTo("5");

        JsonNode monitors = call("/sichuanFatigueDriveInfo/listMonitorNumAndRankStatistic",
            Map.of("monitorIds", monitorId, "startMonth", "202311", "endMonth", "202311")).get("items");
        assertThat(monitors.get(0).get("monitorName").asText()).isEqualTo("川E00001");
        // objectType is the stored VEHICLE_TYPE, and totalNum and rank are CNT_SUM 4 and RANK 3.
        assertThat(monitors.get(0).get("objectType").asText()).isEqualTo("货车");
        assertThat(monitors.get(0).get("totalNum").asInt()).isEqualTo(4);
        assertThat(monitors.get(0).get("rank").asInt()).isEqualTo(3);
    }

    @Test
    void childOrgDayDetailsComparedWithTheDayBeforeAcrossTheMonthStart() throws Exception {
        String orgId = UUID.randomUUID().toString();
        String childId = UUID.randomUUID().toString();
        byte[] child = UuidUtils.getBytesFromStr(childId);
        byte[] first = UuidUtils.getBytesFromStr(UUID.randomUUID().toString());
        byte[] second = UuidUtils.getBytesFromStr(UUID.randomUUID().toString());
        // The day before the month start goes into October's table and serves only as the base for
        // the first day's ringRatio.
        phoenix(String.format(DAY_ROW, "202310"), first, NOV_2023 - DAY, child, 2, 2, 0, 0);
        phoenix(String.format(DAY_ROW, "202311"), first, NOV_2023, child, 3, 1, 1, 1);
        phoenix(String.format(DAY_ROW, "202311"), second, NOV_2023, child, 1, 1, 0, 0);
        // Nothing is written for the second day, and one night alarm for the third.
        phoenix(String.format(DAY_ROW, "202311"), first, NOV_2023 + 2 * DAY, child, 1, 0, 1, 0);
        // each month's query takes that month's child organizations
        try (Jedis jedis = redis(9)) {
            jedis.hset("2023-10_org_child_uuid_list", orgId, childId);
            jedis.hset("2023-11_org_child_uuid_list", orgId, childId);
        }
        JsonNode result = call("/sichuanFatigueDriveInfo/getOrgStatisticDetail",
            Map.of("organizationId", orgId, "isSingle", 1, "startDate", "20231101", "endDate", "20231103"));
        // Totals over the three days are day 1 + 1 = 2, night 1 + 1 = 2 and accumulated 1.
        assertThat(result.get("totalDayNum").asInt()).isEqualTo(2);
        assertThat(result.get("totalNightNum").asInt()).isEqualTo(2);
        assertThat(result.get("totalAccumulatedNum").asInt()).isEqualTo(1);
        JsonNode days = result.get("statisticInfo");
        assertThat(days).hasSize(3);
        assertThat(days.get(0).get("day").asText()).isEqualTo("20231101");
        // monitorNum counts the distinct monitors with a row that day (two), and totalNum adds
        // their CNT_SUM, 3 + 1.
        assertThat(days.get(0).get("monitorNum").asInt()).isEqualTo(2);
        assertThat(days.get(0).get("totalNum").asInt()).isEqualTo(4);
        // 4 against 2 on 10-31, nothing a year before
        assertThat(days.get(0).get("ringRatio").asDouble()).isEqualTo(100.0);
        assertThat(days.get(0).get("yearRate").asDouble()).isEqualTo(100.0);
        // A day without rows has a null totalNum, yet its ringRatio still compares 0 with the 4 of
        // the day before, giving -100.
        assertThat(days.get(1).get("totalNum").isNull()).isTrue();
        assertThat(days.get(1).get("ringRatio").asDouble()).isEqualTo(-100.0);
        // 1 against 0 on the empty day gives 100.
        assertThat(days.get(2).get("ringRatio").asDouble()).isEqualTo(100.0);
        // a year on, without rows: 0 against 4 on the same day last year
        JsonNode nextYear = call("/sichuanFatigueDriveInfo/getOrgStatisticDetail",
            Map.of("organizationId", orgId, "isSingle", 1, "startDate", "20241101", "endDate", "20241101"));
        assertThat(nextYear.get("statisticInfo").get(0).get("yearRate").asDouble()).isEqualTo(-100.0);

        // Turns the seeded byte id back into its string form for the monitor query.
        String monitorId = UuidUtils.getUUIDStrFromBytes(first);
        JsonNode monitor = call("/sichuanFatigueDriveInfo/getMonitorStatisticDetail",
            Map.of("monitorId", monitorId, "startDate", "20231101", "endDate", "20231102"));
        JsonNode monitorDays = monitor.get("statisticInfo");
        // Only the first monitor's rows count, and the range covers two days, so there are two
        // entries.
        assertThat(monitorDays).hasSize(2);
        // 3 against 2 on 10-31
        assertThat(monitorDays.get(0).get("ringRatio").asDouble()).isEqualTo(50.0);
        // The night count in range is the single night alarm on the first day; the third day's
        // night alarm is outside the range.
        assertThat(monitor.get("totalNightNum").asInt()).isEqualTo(1);
        JsonNode monitorNextYear = call("/sichuanFatigueDriveInfo/getMonitorStatisticDetail",
            Map.of("monitorId", monitorId, "startDate", "20241101", "endDate", "20241101"));
        // 0 against 3 on the same day a year earlier gives -100.
        assertThat(monitorNextYear.get("statisticInfo").get(0).get("yearRate").asDouble()).isEqualTo(-100.0);
    }

    @Test
    void fatigueAlarmsOfAMonitorWithTheDriversMobile() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String certification = "CERT-" + UUID.randomUUID();
        // This driver row ties the certification id to a mobile number, which the alarm list is
        // expected to fill in from MySQL.
        mysql("INSERT INTO professional_info (driver_name, certification_id, driver_mobile) VALUES (?, ?, ?)",
            "张三", certification, "13800000000");
        String alarm = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_END_TIME, "
            + "ALARM_START_LOCATION, DESCRIPTION, DRIVER_NAME, CERTIFICATION_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // 2023-11-01 01:00:00.000 UTC, lasting 4 hours; an overspeed alarm (type 1) is not fatigue
        phoenix(alarm, id, 1698800400000L, 79, 1698814800000L, "0.0,0.0", "疲劳驾驶", "张三", certification);
        phoenix(alarm, id, 1698801000000L, 1, 1698801060000L, "0.0,0.0", "超速", "张三", certification);
        JsonNode result = call("/sichuanFatigueDriveInfo/listMonitorFatiguedAlarm",
            Map.of("monitorIds", monitorId, "startTime", "20231101000000", "endTime", "20231101235959"));
        JsonNode items = result.get("items");
        // Only the type 79 alarm is listed; the type 1 row is dropped.
        assertThat(items).hasSize(1);
        JsonNode row = items.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("time").asText()).isEqualTo("20231101010000000");
        assertThat(row.get("endTime").asText()).isEqualTo("20231101050000000");
        // duration is the end minus the start in seconds: 14400000 ms / 1000 = 14400.
        assertThat(row.get("duration").asInt()).isEqualTo(14400);
        assertThat(row.get("alarmType").asInt()).isEqualTo(79);
        // driverMobile is found through the alarm's CERTIFICATION_ID.
        assertThat(row.get("driverMobile").asText()).isEqualTo("13800000000");
        // A start location of 0.0,0.0 comes back as 未定位.
        assertThat(row.get("address").asText()).isEqualTo("未定位");
    }

    @Test
    void monitorDetailTakesASingleMonitorOnly() throws Exception {
        // Two comma-joined monitor ids are rejected with 400, since this detail takes only one
        // monitor.
        mvc.perform(post("/sichuanFatigueDriveInfo/getMonitorStatisticDetail").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.writeValueAsString(Map.of("monitorId", UUID.randomUUID() + "," + UUID.randomUUID(),
                    "startDate", "20231101", "endDate", "20231102"))))
            .andExpect(status().isBadRequest());
    }
}
