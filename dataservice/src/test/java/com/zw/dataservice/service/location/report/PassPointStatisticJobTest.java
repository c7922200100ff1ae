/*
 * Checks the pass-point endpoints at three levels: daily pass counts per organization, daily pass
 * counts per monitor, and single pass events per monitor. Each level has its own table seeded with
 * phoenix(...), and the endpoints filter by ids, pass-point ids and a date or time range.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class PassPointStatisticJobTest extends JobTest {

    private static long day(int day) {
        return LocalDate.of(2023, 11, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    void passesPerOrgPerMonitorAndInDetail() throws Exception {
        String org = UUID.randomUUID().toString();
        String monitor = UUID.randomUUID().toString();
        String point = UUID.randomUUID().toString();
        String otherPoint = UUID.randomUUID().toString();
        String orgSql = "UPSERT INTO ORG_PASS_POINT_STATISTIC (GROUP_ID, PASS_ID, DAY, GROUP_NAME, PASS_NAME, PASS_NUM) VALUES (?, ?, ?, ?, ?, ?)";
        phoenix(orgSql, UuidUtils.getBytesFromStr(org), UuidUtils.getBytesFromStr(point), day(1), "企业", "收费站", 3L);
        phoenix(orgSql, UuidUtils.getBytesFromStr(org), UuidUtils.getBytesFromStr(point), day(2), "企业", "收费站", 4L);
        // 9 passes at another point that the request leaves out, so they must not count.
        phoenix(orgSql, UuidUtils.getBytesFromStr(org), UuidUtils.getBytesFromStr(otherPoint), day(2), "企业", "别处", 9L);
        JsonNode orgs = call("/passPointStatistic/listOrgPassPointStatistic",
            Map.of("organizationIds", org, "passPointIds", point, "startDate", "20231101", "endDate", "20231102"));
        assertThat(orgs.get("items")).hasSize(1);
        // The two days of the requested point add up, 3 + 4 = 7.
        assertThat(orgs.get("items").get(0).get("passNum").asLong()).isEqualTo(7);
        assertThat(orgs.get("items").get(0).get("passPointId").asText()).isEqualTo(point);

        phoenix("UPSERT INTO MONITOR_PASS_POINT_STATISTIC (MONITOR_ID, PASS_ID, DAY, MONITOR_NAME, PASS_NAME, PASS_NUM)"
            + " VALUES (?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(monitor), UuidUtils.getBytesFromStr(point), day(2), "川A0001", "收费站", 2L);
        JsonNode monitors = call("/passPointStatistic/listMonitorPassPointStatistic",
            Map.of("monitorIds", monitor, "passPointIds", point + "," + otherPoint, "startDate", "20231101", "endDate", "20231103"));
        assertThat(monitors.get("items").get(0).get("monitorId").asText()).isEqualTo(monitor);
        assertThat(monitors.get("items").get(0).get("passNum").asLong()).isEqualTo(2);

        // Epoch milliseconds with 250 ms added, to check that milliseconds survive into the
        // output.
        long passTime = LocalDateTime.of(2023, 11, 2, 8, 30, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + 250;
        // In this detail table PASS_ID is bound as the UUID string, while the statistic tables
        // above take its bytes.
        phoenix("UPSERT INTO MONITOR_PASS_POINT_DETAIL (MONITOR_ID, PASS_TIME, PASS_ID, MONITOR_NAME, PASS_NAME, GROUP_NAME)"
            + " VALUES (?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(monitor), passTime, point, "川A0001", "收费站", "企业");
        JsonNode detail = call("/passPointStatistic/listMonitorPassPointDetail",
            Map.of("monitorIds", monitor, "passPointIds", point, "startTime", "20231102000000", "endTime", "20231102235959"));
        // The pass time comes back as yyyyMMddHHmmssSSS text, with the 250 ms at the end.
        assertThat(detail.get("items").get(0).get("passTime").asText()).isEqualTo("20231102083015250");
        assertThat(detail.get("items").get(0).get("passPointName").asText()).isEqualTo("收费站");
    }
}
