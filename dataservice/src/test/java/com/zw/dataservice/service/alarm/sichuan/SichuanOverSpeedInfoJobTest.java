/*
 * Seeds the Phoenix over-speed tables and the Redis lookup keys, then calls the
 * /sichuanOverSpeedInfo endpoints and checks the JSON they return. Month rows feed the org and
 * monitor statistic and rank endpoints. Per-month day tables feed the day statistics with ring and
 * year ratios. ALARM_HANDLE rows feed the alarm detail list and the continuous over-speed banding.
 * Each test draws fresh UUIDs, which keeps its queries apart from rows written by the other tests.
 * Months are passed as yyyyMM, dates as yyyyMMdd and times as yyyyMMddHHmmss.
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

class SichuanOverSpeedInfoJobTest extends JobTest {

    /** 2023-11-01 00:00:00 UTC in seconds. */
    private static final long NOV_2023 = 1698796800L;
    /**
     * Seconds in one day, used to step DAY values to the day before and after NOV_2023.
     */
    private static final long DAY = 86400L;
    /** 2023-11-01 01:00:00 UTC in milliseconds. */
    private static final long ONE_AM = 1698800400000L;

    /**
     * Nine band columns in three groups of three. The rank assertions below expect each group
     * summed: the CNT_P20 columns into less20PerNum, the CNT_P50 columns into cent20To50PerNum and
     * the CNT_PMAX columns into over50PerCentNum.
     */
    private static final String BANDS = "CNT_P20_T5, CNT_P20_T10, CNT_P20_TMAX, CNT_P50_T5, CNT_P50_T10, CNT_P50_TMAX, "
        + "CNT_PMAX5, CNT_PMAX10, CNT_PMAX_TMAX";
    /**
     * The %s takes a yyyyMM month, so day rows of different months go to different tables; the
     * first two values are the binary monitor id and the day in epoch seconds.
     */
    private static final String DAY_ROW = "UPSERT INTO MONITOR_OVER_SPEED_DAY_%s (MONITOR_ID, DAY, ORG_ID, CNT_SUM, "
        + "LESS20_PER_NUM, CENT20_TO50_PER_NUM, OVER50_PER_CENT_NUM) VALUES (?, ?, ?, ?, ?, ?, ?)";

    @Test
    void monthStatisticsAndRanksOfOrgsAndMonitors() throws Exception {
        // orgId gets no Phoenix row of its own; it reaches childId's rows only through the Redis
        // hash written below.
        String orgId = UUID.randomUUID().toString();
        String childId = UUID.randomUUID().toString();
        String monitorId = UUID.randomUUID().toString();
        // a null band counts as 0
        phoenix("UPSERT INTO ORG_OVER_SPEED_MONTH (ORG_ID, DAY, ORG_NAME, CNT_SUM, RANK, CNT_MONITOR, " + BANDS
            + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(childId), NOV_2023,
            "下级企业", 10, 4, 3, 2, null, 1, 1, 1, 1, 2, 1, 1);
        // The band sums here are 1+0+2=3, 0+3+0=3 and 1+1+1=3, matching the three rank counts
        // asserted for this monitor; the CNT_P50_T10 value of 3 is also what cent20To50Per5To10min
        // returns.
        phoenix("UPSERT INTO MONITOR_OVER_SPEED_MONTH (MONITOR_ID, DAY, ORG_ID, ORG_NAME, MONITOR_NAME, PLATE_COLOR, "
            + "VEHICLE_TYPE, CNT_SUM, RANK, " + BANDS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(monitorId), NOV_2023, UuidUtils.getBytesFromStr(childId), "下级企业", "川F00001",
            "2", "危险品车", 9, 5, 1, 0, 2, 0, 3, 0, 1, 1, 1);
        // Database 9 maps the parent org to its child id under a key that starts with the month
        // 2023-11, and this is how the 202311 query finds childId.
        try (Jedis jedis = redis(9)) {
            jedis.hset("2023-11_org_child_uuid_list", orgId, childId);
        }

        // Querying the parent returns the child's row, with monitorNum taken from CNT_MONITOR (3).
        JsonNode orgs = call("/sichuanOverSpeedInfo/listOrgOverSpeedStatisticInfo",
            Map.of("organizationId", orgId, "startMonth", "202311", "endMonth", "202311")).get("items");
        assertThat(orgs).hasSize(1);
        assertThat(orgs.get(0).get("organizationId").asText()).isEqualTo(childId);
        assertThat(orgs.get(0).get("day").asText()).isEqualTo("202311");
        assertThat(orgs.get(0).get("monitorNum").asInt()).isEqualTo(3);

        // The org band sums are 2+0+1=3, 1+1+1=3 and 2+1+1=4, with the null counted as 0; rank is
        // the stored RANK of 4.
        JsonNode orgRank = call("/sichuanOverSpeedInfo/listOrgOverSpeedRankInfo",
            Map.of("organizationIds", childId, "startMonth", "202311", "endMonth", "202311")).get("items").get(0);
        assertThat(orgRank.get("less20PerNum").asInt()).isEqualTo(3);
        assertThat(orgRank.get("cent20To50PerNum").asInt()).isEqualTo(3);
        assertThat(orgRank.get("over50PerCentNum").asInt()).isEqualTo(4);
        assertThat(orgRank.get("rank").asInt()).isEqualTo(4);

        // Lists the monitors whose month row carries childId as ORG_ID.
        JsonNode orgMonitors = call("/sichuanOverSpeedInfo/listOrgMonitorMonthOverSpeedInfo",
            Map.of("organizationId", childId, "startMonth", "202311", "endMonth", "202311")).get("items");
        assertThat(orgMonitors).hasSize(1);
        assertThat(orgMonitors.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(orgMonitors.get(0).get("cent20To50Per5To10min").asInt()).isEqualTo(3);

        // objectType comes from VEHICLE_TYPE and totalNum from CNT_SUM (9).
        JsonNode monitors = call("/sichuanOverSpeedInfo/getMonitorOverSpeedDetail",
            Map.of("monitorIds", monitorId, "startMonth", "202311", "endMonth", "202311")).get("items");
        assertThat(monitors.get(0).get("objectType").asText()).isEqualTo("危险品车");
        assertThat(monitors.get(0).get("totalNum").asInt()).isEqualTo(9);

        JsonNode rank = call("/sichuanOverSpeedInfo/getMonitorRankInfo",
            Map.of("monitorIds", monitorId, "startMonth", "202311", "endMonth", "202311")).get("items").get(0);
        // monitorName is read from MONITOR_NAME, the plate string, not from ORG_NAME.
        assertThat(rank.get("monitorName").asText()).isEqualTo("川F00001");
        assertThat(rank.get("less20PerNum").asInt()).isEqualTo(3);
        assertThat(rank.get("cent20To50PerNum").asInt()).isEqualTo(3);
        assertThat(rank.get("over50PerCentNum").asInt()).isEqualTo(3);
        assertThat(rank.get("rank").asInt()).isEqualTo(5);
    }

    @Test
    void orgAndMonitorDayStatisticsWithRatios() throws Exception {
        String orgId = UUID.randomUUID().toString();
        byte[] org = UuidUtils.getBytesFromStr(orgId);
        byte[] first = UuidUtils.getBytesFromStr(UUID.randomUUID().toString());
        byte[] second = UuidUtils.getBytesFromStr(UUID.randomUUID().toString());
        // 10-31: 8 / 11-01: 4 + 2, 11-02: 9
        phoenix(String.format(DAY_ROW, "202310"), first, NOV_2023 - DAY, org, 8, 8, 0, 0);
        phoenix(String.format(DAY_ROW, "202311"), first, NOV_2023, org, 4, 1, 2, 1);
        phoenix(String.format(DAY_ROW, "202311"), second, NOV_2023, org, 2, 2, 0, 0);
        phoenix(String.format(DAY_ROW, "202311"), second, NOV_2023 + DAY, org, 9, 0, 0, 9);

        JsonNode result = call("/sichuanOverSpeedInfo/getOrgOverSpeedStatistic",
            Map.of("organizationId", orgId, "startDate", "20231101", "endDate", "20231102"));
        // Totals add the bands over both days and both monitors: LESS20_PER_NUM 1+2+0=3,
        // CENT20_TO50_PER_NUM 2+0+0=2 and OVER50_PER_CENT_NUM 1+0+9=10. The October row lies
        // outside the range and is not added.
        assertThat(result.get("totalLess20Per").asInt()).isEqualTo(3);
        assertThat(result.get("totalCent20To50PerNum").asInt()).isEqualTo(2);
        assertThat(result.get("totalOver50PerCentNum").asInt()).isEqualTo(10);
        JsonNode days = result.get("statisticInfo");
        assertThat(days).hasSize(2);
        assertThat(days.get(0).get("day").asText()).isEqualTo("20231101");
        // monitorNum counts the two monitors that have a row that day, and totalNum adds their
        // CNT_SUM values, 4+2=6.
        assertThat(days.get(0).get("monitorNum").asInt()).isEqualTo(2);
        assertThat(days.get(0).get("totalNum").asInt()).isEqualTo(6);
        // 6 against 8 the day before, 9 against 6
        assertThat(days.get(0).get("ringRatio").asDouble()).isEqualTo(-25.0);
        assertThat(days.get(1).get("ringRatio").asDouble()).isEqualTo(50.0);
        // There are no 2022 rows, so 9 against 0 is expected to give 100 rather than fail on a
        // zero divisor.
        assertThat(days.get(1).get("yearRate").asDouble()).isEqualTo(100.0);

        JsonNode monitor = call("/sichuanOverSpeedInfo/getMonitorStatisticInfo", Map.of("monitorId",
            UuidUtils.getUUIDStrFromBytes(first), "startDate", "20231101", "endDate", "20231102"));
        JsonNode monitorDays = monitor.get("statisticInfo");
        assertThat(monitorDays).hasSize(2);
        // 4 against 8 the day before, then no row: -100
        assertThat(monitorDays.get(0).get("ringRatio").asDouble()).isEqualTo(-50.0);
        assertThat(monitorDays.get(1).get("ringRatio").asDouble()).isEqualTo(-100.0);
        // Only the first monitor's rows count here: its 11-01 CENT20_TO50_PER_NUM of 2.
        assertThat(monitor.get("totalCent20To50PerNum").asInt()).isEqualTo(2);

        // a year on, without rows: 0 against last year's same day
        JsonNode nextYear = call("/sichuanOverSpeedInfo/getOrgOverSpeedStatistic",
            Map.of("organizationId", orgId, "startDate", "20241101", "endDate", "20241101"));
        // This year's 0 against the 6 of 20231101 gives -100.
        assertThat(nextYear.get("statisticInfo").get(0).get("yearRate").asDouble()).isEqualTo(-100.0);
        JsonNode monitorNextYear = call("/sichuanOverSpeedInfo/getMonitorStatisticInfo", Map.of("monitorId",
            UuidUtils.getUUIDStrFromBytes(first), "startDate", "20241101", "endDate", "20241101"));
        // The monitor's 4 on 20231101 against this year's 0 gives -100 as well.
        assertThat(monitorNextYear.get("statisticInfo").get(0).get("yearRate").asDouble()).isEqualTo(-100.0);
    }

    @Test
    void overSpeedAlarmDetailsOfAMonitor() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // Alarm times are epoch milliseconds and SPEED_TIME is a duration in milliseconds.
        String alarm = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_END_TIME, "
            + "ALARM_START_LOCATION, ALARM_END_LOCATION, MAX_SPEED, SEVERITY, SPEED_TIME, SPEED_LIMIT, SPEED_TYPE) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // 2023-11-01 01:00:00.000 UTC, 5 minutes; a fatigue alarm (79) is not over-speed
        phoenix(alarm, id, ONE_AM, 1, ONE_AM + 300_000L, "0.0,0.0", "0.0,0.0", 88.456, 0.253, 300_000, 70.0, 1);
        phoenix(alarm, id, ONE_AM + 1000L, 79, ONE_AM + 2000L, "0.0,0.0", "0.0,0.0", 50.0, 0.1, 1000, 70.0, 1);
        JsonNode result = call("/sichuanOverSpeedInfo/listMonitorOverSpeedDetail", Map.of("monitorIds", monitorId,
            "startTime", "20231101000000", "endTime", "20231101235959", "page", 1, "pageSize", 10));
        // Only the type-1 row counts toward the page total.
        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(1);
        JsonNode row = result.get("items").get(0);
        // Times come back as yyyyMMddHHmmssSSS numbers.
        assertThat(row.get("alarmStartTime").asLong()).isEqualTo(20231101010000000L);
        assertThat(row.get("alarmEndTime").asLong()).isEqualTo(20231101010500000L);
        // 88.456 becomes 88.45, so the speed is cut to two decimals rather than rounded, which
        // would give 88.46.
        assertThat(row.get("maxSpeed").asDouble()).isEqualTo(88.45);
        // Severity is scaled by 100, so 0.253 becomes 25.3.
        assertThat(row.get("severity").asDouble()).isEqualTo(25.3);
        // SPEED_TIME and end minus start are both 300000 ms, so the 300 seconds does not show
        // which of the two the duration is read from.
        assertThat(row.get("duration").asInt()).isEqualTo(300);
        // A start location of 0.0,0.0 is shown as 未定位.
        assertThat(row.get("alarmStartAddress").asText()).isEqualTo("未定位");
    }

    @Test
    void continuousOverSpeedIsBandedBySeverityAndDuration() throws Exception {
        String user = "user-" + UUID.randomUUID();
        String orgId = UUID.randomUUID().toString();
        String groupId = UUID.randomUUID().toString();
        String first = UUID.randomUUID().toString();
        String second = UUID.randomUUID().toString();
        // Database 10 links the user to the group and the org to the group, and the group to both
        // monitors; the org statistic reaches the monitors through these sets.
        try (Jedis jedis = redis(10)) {
            jedis.sadd("USER:GROUP:" + user, groupId);
            jedis.sadd("ORGANIZATION:GROUP:" + orgId, groupId);
            jedis.sadd("GROUP:MONITOR:" + groupId, first, second);
        }
        String alarm = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, PLATE_NUMBER, PLATE_COLOR, "
            + "GROUP_ID_STR, GROUP_NAME, ALARM_START_LOCATION, CAL_STANDARD, SEVERITY, SPEED_TIME) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] firstId = UuidUtils.getBytesFromStr(first);
        byte[] secondId = UuidUtils.getBytesFromStr(second);
        // general and short, relatively serious and middle, especially serious and long
        phoenix(alarm, firstId, ONE_AM, 1, "川H00001", "2", orgId, "企业丁", "0.0,0.0", 2, 0.1, 100_000);
        phoenix(alarm, firstId, ONE_AM + 1000L, 1, "川H00001", "2", orgId, "企业丁", "0.0,0.0", 2, 0.3, 400_000);
        phoenix(alarm, secondId, ONE_AM, 1, "川H00002", "1", orgId, "企业丁", "0.0,0.0", 2, 0.6, 700_000);
        // another standard of calculation is not counted
        phoenix(alarm, secondId, ONE_AM + 1000L, 1, "川H00002", "1", orgId, "企业丁", "0.0,0.0", 1, 0.6, 700_000);

        // Only the three CAL_STANDARD 2 alarms count, one in each band, so the total is 3.
        JsonNode orgs = call("/sichuanOverSpeedInfo/listOrgContinuousSpeedStatistic", Map.of("userName", user,
            "organizationIds", orgId, "startTime", "20231101000000", "endTime", "20231101235959"));
        assertThat(orgs).hasSize(1);
        assertThat(orgs.get(0).get("orgId").asText()).isEqualTo(orgId);
        assertThat(orgs.get(0).get("shortForGeneral").asInt()).isEqualTo(1);
        assertThat(orgs.get(0).get("middleForRelatively").asInt()).isEqualTo(1);
        assertThat(orgs.get(0).get("longForEspecially").asInt()).isEqualTo(1);
        assertThat(orgs.get(0).get("total").asInt()).isEqualTo(3);
        // a user without monitors under the orgs
        assertThat(call("/sichuanOverSpeedInfo/listOrgContinuousSpeedStatistic", Map.of("userName", user + "-none",
            "organizationIds", orgId, "startTime", "20231101000000", "endTime", "20231101235959"))).isEmpty();

        // The monitor endpoint takes comma-joined ids and needs no user or org.
        JsonNode monitors = call("/sichuanOverSpeedInfo/listMonitorContinuousSpeedStatistic", Map.of("monitorIds",
            first + "," + second, "startTime", "20231101000000", "endTime", "20231101235959"));
        assertThat(monitors).hasSize(2);
        // The first monitor, with two alarms, is expected first.
        assertThat(monitors.get(0).get("monitorId").asText()).isEqualTo(first);
        assertThat(monitors.get(0).get("monitorName").asText()).isEqualTo("川H00001");
        assertThat(monitors.get(0).get("total").asInt()).isEqualTo(2);
        // The second monitor's CAL_STANDARD 1 alarm is left out, so its total is 1.
        assertThat(monitors.get(1).get("longForEspecially").asInt()).isEqualTo(1);
        assertThat(monitors.get(1).get("total").asInt()).isEqualTo(1);
    }
}
