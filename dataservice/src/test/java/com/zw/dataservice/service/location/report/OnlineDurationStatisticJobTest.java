/*
 * Seeds the monthly online-duration tables for organizations, monitors, administrative divisions
 * and 809 platform links, then checks the onlineDurationStatistic endpoints. Month rows keep one
 * DAYn column per day; the endpoints turn these into a days array as long as that month, totals
 * and online rates. Division rows are keyed by a province code made unique per run, and the
 * endpoint groups them by province, city or county depending on which codes the request passes.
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

class OnlineDurationStatisticJobTest extends JobTest {

    private static long day(int month, int day) {
        return LocalDate.of(2023, month, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    void orgAndMonitorMonthsWithTheirDays() throws Exception {
        String org = UUID.randomUUID().toString();
        String other = UUID.randomUUID().toString();
        String sql = "UPSERT INTO ORG_MONTH_ONLINE (GROUP_ID, MONTH_DATE, GROUP_NAME, DAY1, DAY30, TOTAL) VALUES (?, ?, ?, ?, ?, ?)";
        phoenix(sql, UuidUtils.getBytesFromStr(org), day(11, 1), "企业甲", 100, 20, 120);
        // Dated in October, so the month range 202310–202311 must read two month tables to find
        // both organizations.
        phoenix(sql, UuidUtils.getBytesFromStr(other), day(10, 1), "企业乙", 300, 0, 300);
        JsonNode orgs = call("/onlineDurationStatistic/listOrgMonthOnlineDurationStatistic",
            Map.of("organizationIds", org + "," + other, "startMonth", "202310", "endMonth", "202311"));
        assertThat(orgs.get("items")).hasSize(2);
        assertThat(orgs.get("items").get(0).get("orgName").asText()).isEqualTo("企业乙");
        // The October row is expected first, and its days array has 31 entries, one per day of
        // that month.
        assertThat(orgs.get("items").get(0).get("days")).hasSize(31);
        assertThat(orgs.get("items").get(1).get("month").asText()).isEqualTo("202311");
        // days is zero-based, so index 29 is DAY30.
        assertThat(orgs.get("items").get(1).get("days").get(29).asInt()).isEqualTo(20);

        String monitor = UUID.randomUUID().toString();
        phoenix("UPSERT INTO MONITOR_MONTH_ONLINE (MONITOR_ID, MONTH_DATE, MONITOR_NAME, PLATE_COLOR, GROUP_NAME, DAY2, TOTAL)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(monitor), day(11, 1), "川A0001", "黄色", "企业甲", 720, 4320);
        JsonNode monitors = call("/onlineDurationStatistic/listMonitorMonthOnlineDurationStatistic",
            Map.of("monitorIds", monitor, "startMonth", "202311", "endMonth", "202311"));
        assertThat(monitors.get("items").get(0).get("days").get(1).asInt()).isEqualTo(720);
        assertThat(monitors.get("items").get(0).get("total").asInt()).isEqualTo(4320);

        Map<String, String> month = Map.of("monitorIds", monitor, "month", "202311");
        JsonNode summary = call("/onlineDurationStatistic/listMonitorMonthOnlineDuration", month);
        // 4320 of 30 × 1440 = 43200 minutes gives the 10.0 % rate, and the offline duration is
        // what is left, 43200 − 4320 = 38880.
        assertThat(summary.get(0).get("countDays").asInt()).isEqualTo(30);
        assertThat(summary.get(0).get("onlineRate").asDouble()).isEqualTo(10.0);
        assertThat(summary.get(0).get("offlineDuration").asInt()).isEqualTo(43200 - 4320);

        JsonNode everyDay = call("/onlineDurationStatistic/listMonitorMonthEveryDayDuration", month);
        JsonNode day2 = everyDay.get(0).get("dayDetailList").get(1);
        assertThat(day2.get("day").asText()).isEqualTo("20231102");
        // DAY2's 720 of the day's 1440 minutes is a 50.0 % rate.
        assertThat(day2.get("onlineRate").asDouble()).isEqualTo(50.0);
    }

    @Test
    void divisionsMergeToTheirCity() throws Exception {
        // A random two-digit prefix from 10 to 89, with 8 UUID characters appended below, keeps
        // this test's province code apart from rows left by other runs.
        String province = String.valueOf(10 + (int) (Math.random() * 80));
        String sql = "UPSERT INTO DIVISION_MONTH_ONLINE (PROVINCE_ID, CITY_ID, COUNTY_ID, MONTH_DATE, PROVINCE, CITY, COUNTY, DAY1)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        String key = UUID.randomUUID().toString().substring(0, 8);
        phoenix(sql, province + key, "01", "01", day(11, 1), "省", "市一", "县一", 10);
        phoenix(sql, province + key, "01", "02", day(11, 1), "省", "市一", "县二", 5);
        phoenix(sql, province + key, "02", "01", day(11, 1), "省", "市二", "县三", 7);
        Map<String, String> query = Map.of("provinceCode", province + key, "startMonth", "202311", "endMonth", "202311");

        JsonNode provinces = call("/onlineDurationStatistic/listDivisionMonthOnlineDurationStatistic", query);
        assertThat(provinces).hasSize(1);
        // Without city codes the three county rows add up to one province row: 10 + 5 + 7 = 22.
        assertThat(provinces.get(0).get("total").asInt()).isEqualTo(22);

        JsonNode cities = call("/onlineDurationStatistic/listDivisionMonthOnlineDurationStatistic",
            Map.of("provinceCode", province + key, "cityCodes", "01,02", "startMonth", "202311", "endMonth", "202311"));
        assertThat(cities).hasSize(2);
        assertThat(cities.get(0).get("divisionCode").asText()).isEqualTo(province + key + "01");
        // The division code is the province code with the city code appended, and city 01 adds its
        // two counties, 10 + 5 = 15.
        assertThat(cities.get(0).get("total").asInt()).isEqualTo(15);

        JsonNode counties = call("/onlineDurationStatistic/listDivisionMonthOnlineDurationStatistic",
            Map.of("provinceCode", province + key, "cityCodes", "01", "countyCodes", "02", "startMonth", "202311", "endMonth", "202311"));
        assertThat(counties).hasSize(1);
        // With county code 02 inside city 01, only the single county row with value 5, "县二", is
        // expected.
        assertThat(counties.get(0).get("divisionName").asText()).isEqualTo("县二");

        // more counties than a page (20) all count in the province total
        for (int i = 10; i < 32; i++) {
            phoenix(sql, province + key, "03", String.valueOf(i), day(11, 1), "省", "市三", "县" + i, 1);
        }
        assertThat(call("/onlineDurationStatistic/listDivisionMonthOnlineDurationStatistic", query).get(0).get("total").asInt())
            .isEqualTo(22 + 22);
    }

    @Test
    void platformLinksByMonthAndByDay() throws Exception {
        String platform = UUID.randomUUID().toString();
        phoenix("UPSERT INTO T809_CONNECTION_MONTH_STATISTIC (PLATFORM_ID, MONTH_DATE, LINK_TYPE, PLATFORM_NAME, CREATE_TIME,"
            + " STATS_DAYS, ONLINE_DURATION, INTERRUPT_NUM, INTERRUPT_DURATION, ONLINE_RATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(platform), day(11, 1), 1, "平台", day(11, 2) * 1000, 30, 40000, 3, 3200, 92.5912);
        JsonNode months = call("/onlineDurationStatistic/list809PlatformMonthOnlineDurationStatistic",
            Map.of("t809platformIds", platform, "linkType", 1, "startMonth", "202311", "endMonth", "202311"));
        JsonNode month = months.get("items").get(0);
        assertThat(month.get("t809PlatformId").asText()).isEqualTo(platform);
        assertThat(month.get("month").asText()).isEqualTo("202311");
        assertThat(month.get("breakNum").asInt()).isEqualTo(3);
        // The stored rate 92.5912 is expected rounded to two decimals, and INTERRUPT_NUM comes
        // back as breakNum.
        assertThat(month.get("onlineRate").asDouble()).isEqualTo(92.59);

        // Day rows live in a table per month; this row has LINK_TYPE 2, and the detail request
        // below passes no linkType.
        phoenix("UPSERT INTO T809_CONNECTION_DAY_STATISTIC_202311 (PLATFORM_ID, DAY, LINK_TYPE, PLATFORM_NAME, ONLINE_DURATION,"
            + " INTERRUPT_NUM, ONLINE_RATE) VALUES (?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(platform), day(11, 3), 2, "平台",
            1400L, 1, 97.2222);
        JsonNode days = call("/onlineDurationStatistic/list809PlatformMonthOnlineDurationDetail",
            Map.of("t809platformIds", platform, "startDate", "20231101", "endDate", "20231130"));
        assertThat(days.get("items").get(0).get("day").asText()).isEqualTo("20231103");
        // 97.2222, which equals 1400 / 1440 as a percentage, is expected rounded to 97.22.
        assertThat(days.get("items").get(0).get("onlineRate").asDouble()).isEqualTo(97.22);
    }
}
