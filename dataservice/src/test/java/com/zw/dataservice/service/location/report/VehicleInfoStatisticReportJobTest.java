/*
 * Seeds the organization and monitor summary tables, by month and by day, and checks the composite
 * statistics endpoints that turn these rows into averages and rounded rates. Month totals are
 * divided into daily averages, day rows per organization give per-monitor values, and rows of
 * several organizations are averaged per day. groupDay writes one organization's day with a fixed
 * name, so a test only sets the numbers it checks.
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

class VehicleInfoStatisticReportJobTest extends JobTest {

    private static long day(int day) {
        return LocalDate.of(2023, 11, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private void groupDay(String org, int day, int monitorNum, double accessRate, int overSpeedNum) {
        phoenix("UPSERT INTO GROUP_INFO_STATS_DAY (GROUP_ID, DAY, GROUP_NAME, MONITOR_NUM, ACCESS_RATE, OVER_SPEED_NUM)"
            + " VALUES (?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(org), day(day), "企业", monitorNum, accessRate, overSpeedNum);
    }

    @Test
    void monthTotalsBecomeDailyAverages() throws Exception {
        String org = UUID.randomUUID().toString();
        // MONTH_TIME is epoch milliseconds, unlike the DAY columns, which hold seconds.
        long month = LocalDate.of(2023, 11, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        phoenix("UPSERT INTO GROUP_INFO_STATS_MONTH (GROUP_ID, MONTH_TIME, GROUP_NAME, MONITOR_NUM, ACCESS_RATE, OVER_SPEED_NUM)"
            + " VALUES (?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(org), month, "企业", 4, 2850d, 45);
        JsonNode list = call("/vehicleInfoStatisticReport/listOrgMonitorOnlineCompositeStatistic",
            Map.of("organizationIds", org, "startMonth", "202311", "endMonth", "202311"));
        JsonNode row = list.get("items").get(0);
        assertThat(row.get("orgId").asText()).isEqualTo(org);
        // November's 30 days turn the month totals into daily averages: 2850 / 30 = 95.0 and 45 /
        // 30 = 1.5.
        assertThat(row.get("dailyAvgAccessRate").asDouble()).isEqualTo(95.0);
        assertThat(row.get("dailyAvgOverSpeedNum").asDouble()).isEqualTo(1.5);
        assertThat(row.get("month").asText()).startsWith("20231101");
    }

    @Test
    void daysOfOneOrgAndOfAllOrgs() throws Exception {
        String org = UUID.randomUUID().toString();
        String other = UUID.randomUUID().toString();
        groupDay(org, 1, 4, 90.123, 7);
        groupDay(org, 2, 4, 80, 0);
        groupDay(other, 1, 2, 70, 3);

        JsonNode detail = call("/vehicleInfoStatisticReport/singleOrgMonthCompositeDetail",
            Map.of("organizationId", org, "month", "202311"));
        assertThat(detail).hasSize(2);
        assertThat(detail.get(0).get("day").asText()).isEqualTo("20231101");
        // 90.123 is expected rounded to two decimals.
        assertThat(detail.get(0).get("accessRate").asDouble()).isEqualTo(90.12);
        // Over-speed counts are divided by the organization's monitors: 7 / 4 = 1.75.
        assertThat(detail.get(0).get("avgOverSpeedNum").asDouble()).isEqualTo(1.75);

        JsonNode avg = call("/vehicleInfoStatisticReport/orgCompositeDetailAvgStatistic",
            Map.of("organizationIds", org + "," + other, "month", "202311"));
        assertThat(avg).hasSize(2);
        assertThat(avg.get(0).get("day").asText()).isEqualTo("20231101");
        // Day 1 is the plain mean of the two organizations, (90.123 + 70) / 2 = 80.0615, shown as
        // 80.06, not weighted by monitor count, which would give about 83.42; day 2 has only the
        // 80.
        assertThat(avg.get(0).get("avgAccessRate").asDouble()).isEqualTo(80.06);
        assertThat(avg.get(1).get("avgAccessRate").asDouble()).isEqualTo(80.0);
    }

    @Test
    void monitorDaysOfTheOrg() throws Exception {
        String org = UUID.randomUUID().toString();
        String monitor = UUID.randomUUID().toString();
        phoenix("UPSERT INTO MONITOR_INFO_STATS_DAY (GROUP_ID, DAY, MONITOR_ID, MONITOR_NAME, GROUP_NAME, TRACK_FULL_RATE,"
            + " OVER_SPEED_NUM, ACCESS_STATUS, OPERATION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(org), day(3),
            UuidUtils.getBytesFromStr(monitor), "川A0001", "企业", 99.456, 2, 1, 0);
        JsonNode page = call("/vehicleInfoStatisticReport/orgMonthMonitorCompositeDetail",
            Map.of("organizationId", org, "startDate", "20231101", "endDate", "20231130"));
        JsonNode row = page.get("items").get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitor);
        assertThat(row.get("orgId").asText()).isEqualTo(org);
        assertThat(row.get("orgName").asText()).isEqualTo("企业");
        assertThat(row.get("day").asText()).isEqualTo("20231103");
        // 99.456 is expected as 99.46, and the OPERATION column comes back as operationStatus.
        assertThat(row.get("trackFullRate").asDouble()).isEqualTo(99.46);
        assertThat(row.get("accessStatus").asInt()).isEqualTo(1);
        assertThat(row.get("operationStatus").asInt()).isEqualTo(0);
    }
}
