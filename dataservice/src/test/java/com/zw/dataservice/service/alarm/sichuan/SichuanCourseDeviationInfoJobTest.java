/*
 * Seeds the monthly and daily course-deviation tables, the org child list in Redis and
 * course-deviation alarms. It then checks the month statistics, the day details with their ratios
 * and the paged alarm list of the course-deviation endpoints. Monthly org and monitor rows hold
 * counts and ranks that the endpoints are expected to return as stored. Daily rows sit in one
 * table per month, so detail queries that read the month before must cope when that table is
 * missing.
 */
package com.zw.dataservice.service.alarm.sichuan;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class SichuanCourseDeviationInfoJobTest extends JobTest {

    /** 2023-11-01 and 2023-10-01 00:00:00 UTC in seconds. */
    private static final long NOV_2023 = 1698796800L;
    private static final long OCT_2023 = 1696118400L;
    /**
     * One day in seconds, added to a month start to reach later days.
     */
    private static final long DAY = 86400L;

    /**
     * Monthly monitor row, whose ORG_ID ties the monitor to an organization for the org monitor
     * list.
     */
    private static final String MONTH = "UPSERT INTO MONITOR_COURSE_DEVIATION_MONTH (MONITOR_ID, MONTH_TIME, ORG_ID, "
        + "MONITOR_NAME, ORG_NAME, PLATE_COLOR, VEHICLE_TYPE, CNT_DEVIATE, CNT_FOLLOW, CNT_SUM, RANK) "
        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    /**
     * %s takes the yyyyMM month of the day, so each day row goes into its own month's table.
     */
    private static final String DAY_ROW = "UPSERT INTO MONITOR_COURSE_DEVIATION_DAY_%s (MONITOR_ID, DAY, ORG_ID, "
        + "CNT_DEVIATE, CNT_FOLLOW, CNT_SUM) VALUES (?, ?, ?, ?, ?, ?)";

    @Test
    void monthStatisticsOfOrgsChildOrgsAndMonitors() throws Exception {
        String orgId = UUID.randomUUID().toString();
        String childId = UUID.randomUUID().toString();
        String monitorId = UUID.randomUUID().toString();
        String org = "UPSERT INTO ORG_COURSE_DEVIATION_MONTH (ORG_ID, MONTH_TIME, ORG_NAME, CNT_MONITOR, CNT_DEVIATE, "
            + "CNT_FOLLOW, CNT_SUM, RANK) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        phoenix(org, UuidUtils.getBytesFromStr(orgId), NOV_2023, "上级企业", 3, 5, 2, 7, 2);
        phoenix(org, UuidUtils.getBytesFromStr(childId), NOV_2023, "下级企业", 1, 9, 0, 9, 1);
        phoenix(MONTH, UuidUtils.getBytesFromStr(monitorId), NOV_2023, UuidUtils.getBytesFromStr(orgId), "川D00001",
            "上级企业", 2, "货车", 4, 1, 5, 3);
        // The Redis hash in database 9, keyed by month, maps an org to its child org ids, and the
        // org-and-child list finds the child through it.
        try (Jedis jedis = redis(9)) {
            jedis.hset("2023-11_org_child_uuid_list", orgId, childId);
        }

        JsonNode orgs = call("/sichuanCourseDeviationInfo/listOrgAndChildMonthStatistic",
            Map.of("organizationId", orgId, "month", "202311")).get("items");
        // Both orgs come back, the child (rank 1) before the parent (rank 2). alarmMonitorNum and
        // total are the stored CNT_MONITOR 3 and CNT_SUM 7.
        assertThat(orgs).hasSize(2);
        assertThat(orgs.get(0).get("orgId").asText()).isEqualTo(childId);
        assertThat(orgs.get(1).get("orgName").asText()).isEqualTo("上级企业");
        assertThat(orgs.get(1).get("alarmMonitorNum").asInt()).isEqualTo(3);
        assertThat(orgs.get(1).get("total").asInt()).isEqualTo(7);

        JsonNode single = call("/sichuanCourseDeviationInfo/getOrgMonthStatistic",
            Map.of("organizationId", childId, "month", "202311"));
        // courseDeviation is the child's CNT_DEVIATE of 9.
        assertThat(single.get("courseDeviation").asInt()).isEqualTo(9);
        assertThat(single.get("rank").asInt()).isEqualTo(1);

        JsonNode orgMonitors = call("/sichuanCourseDeviationInfo/listOrgMonitorMonthStatistic",
            Map.of("organizationId", orgId, "month", "202311")).get("items");
        // Monitors are found by ORG_ID, and notFollowLine is their CNT_FOLLOW.
        assertThat(orgMonitors).hasSize(1);
        assertThat(orgMonitors.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(orgMonitors.get(0).get("notFollowLine").asInt()).isEqualTo(1);

        JsonNode monitors = call("/sichuanCourseDeviationInfo/listMonitorMonthStatistic",
            Map.of("monitorIds", monitorId, "month", "202311")).get("items");
        assertThat(monitors.get(0).get("monitorName").asText()).isEqualTo("川D00001");
        // plateColor and total are the stored PLATE_COLOR 2 and CNT_SUM 5.
        assertThat(monitors.get(0).get("plateColor").asInt()).isEqualTo(2);
        assertThat(monitors.get(0).get("total").asInt()).isEqualTo(5);
    }

    @Test
    void dayDetailsGetMonthAndDayRatiosAgainstTheMonthBefore() throws Exception {
        String orgId = UUID.randomUUID().toString();
        byte[] org = UuidUtils.getBytesFromStr(orgId);
        byte[] first = UuidUtils.getBytesFromStr(UUID.randomUUID().toString());
        byte[] second = UuidUtils.getBytesFromStr(UUID.randomUUID().toString());
        // 10-02: 4, 10-31: 2 / 11-01: 4, 11-02: 2 + 4 (two monitors of the org)
        phoenix(String.format(DAY_ROW, "202310"), first, OCT_2023 + DAY, org, 4, 0, 4);
        phoenix(String.format(DAY_ROW, "202310"), first, OCT_2023 + 30 * DAY, org, 2, 0, 2);
        phoenix(String.format(DAY_ROW, "202311"), first, NOV_2023, org, 3, 1, 4);
        phoenix(String.format(DAY_ROW, "202311"), first, NOV_2023 + DAY, org, 2, 0, 2);
        phoenix(String.format(DAY_ROW, "202311"), second, NOV_2023 + DAY, org, 4, 0, 4);

        JsonNode result = call("/sichuanCourseDeviationInfo/getOrgMonthStatisticDetail",
            Map.of("organizationId", orgId, "month", "202311", "isSingle", 0));
        // The totals add November's CNT_DEVIATE, 3 + 2 + 4 = 9, and its CNT_FOLLOW, 1. October's
        // rows serve only as comparison bases.
        assertThat(result.get("totalCourseDeviation").asInt()).isEqualTo(9);
        assertThat(result.get("totalNotFollowLine").asInt()).isEqualTo(1);
        JsonNode days = result.get("detailList");
        // There is one entry for each day of the month, 30 for November, whether or not the day
        // has rows.
        assertThat(days).hasSize(30);
        // 11-01: 4 against 0 on 10-01 and 2 on 10-31
        assertThat(days.get(0).get("day").asText()).isEqualTo("20231101");
        // The ratios follow CNT_SUM. For monthRatio, 4 against 0 gives 100. For ringRatio, (4 - 2)
        // / 2 = 100 percent, whereas CNT_DEVIATE (3 against 2) would give 50.
        assertThat(days.get(0).get("monthRatio").asText()).isEqualTo("100");
        assertThat(days.get(0).get("ringRatio").asText()).isEqualTo("100");
        // 11-02: 6 against 4 on 10-02 and 4 on 11-01
        assertThat(days.get(1).get("courseDeviation").asInt()).isEqualTo(6);
        assertThat(days.get(1).get("monthRatio").asText()).isEqualTo("50");
        assertThat(days.get(1).get("ringRatio").asText()).isEqualTo("50");
        // A day with no row has a null count, not 0.
        assertThat(days.get(2).get("courseDeviation").isNull()).isTrue();
    }

    @Test
    void monitorDetailWhoseMonthBeforeHasNoTableCountsThatMonthAsEmpty() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // ORG_ID is null, so the monitor detail is looked up by monitor id alone.
        phoenix(MONTH, id, OCT_2023, null, "川D00002", "企业乙", 1, "客车", 2, 0, 2, 8);
        phoenix(String.format(DAY_ROW, "202310"), id, OCT_2023, null, 2, 0, 2);
        phoenix(String.format(DAY_ROW, "202310"), id, OCT_2023 + DAY, null, 1, 0, 1);
        // September 2023 has no daily table
        JsonNode result = call("/sichuanCourseDeviationInfo/getMonitorMonthStatisticDetail",
            Map.of("monitorId", monitorId, "month", "202310"));
        assertThat(result.get("monitorName").asText()).isEqualTo("川D00002");
        assertThat(result.get("rank").asInt()).isEqualTo(8);
        JsonNode days = result.get("detailList");
        // There are 31 entries for October.
        assertThat(days).hasSize(31);
        assertThat(days.get(0).get("courseDeviation").asInt()).isEqualTo(2);
        // 2 against 0 for the month before, whose table is absent, gives 100.
        assertThat(days.get(0).get("monthRatio").asText()).isEqualTo("100");
        // 10-02: 1 against 2 the day before
        assertThat(days.get(1).get("ringRatio").asText()).isEqualTo("-50");
    }

    @Test
    void courseDeviationAlarmsOfAMonitorArePaged() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String alarm = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_END_TIME, "
            + "ALARM_START_LOCATION, DESCRIPTION, FENCE_NAME) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // 2023-11-01 01:00:00.000 and 02:00:00.000 UTC; an over-speed alarm (type 1) is not a course deviation
        phoenix(alarm, id, 1698800400000L, 75, 1698800460123L, "0.0,0.0", "偏离路线", "线路一");
        phoenix(alarm, id, 1698804000000L, 23, 1698804060000L, "0.0,0.0", "偏离路线", "线路二");
        phoenix(alarm, id, 1698800500000L, 1, 1698800560000L, "0.0,0.0", "超速", null);
        JsonNode result = call("/sichuanCourseDeviationInfo/listMonitorAlarmDetail", Map.of("monitorId", monitorId,
            "startTime", "20231101000000", "endTime", "20231101235959", "page", 1, "pageSize", 1));
        // Only the rows of types 75 and 23 count, so total is 2. Page 1 with pageSize 1 holds just
        // one of them, the alarm that starts earlier.
        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(2);
        JsonNode items = result.get("items");
        assertThat(items).hasSize(1);
        assertThat(items.get(0).get("alarmStartTime").asText()).isEqualTo("20231101010000000");
        // End times keep their milliseconds: the end stored 123 ms past the minute shows as a
        // string ending in 0100123.
        assertThat(items.get(0).get("alarmEndTime").asText()).isEqualTo("20231101010100123");
        // lineName comes from FENCE_NAME, and a start location of 0.0,0.0 is shown as the text
        // 未定位.
        assertThat(items.get(0).get("lineName").asText()).isEqualTo("线路一");
        assertThat(items.get(0).get("address").asText()).isEqualTo("未定位");
    }
}
