/*
 * Writes month, segment and location rows to Phoenix, and an org name to Redis where the endpoint
 * reads it there, then checks the /sichuanReport endpoints that turn these rows into per-day
 * arrays, rates and time sections. Month reports expand the DAY columns into one entry per day of
 * the month, which is 30 entries for 202311. Detail and location reports take a yyyyMMddHHmmss
 * range. The page endpoints return items together with a pageInfo total.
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

class SichuanReportJobTest extends JobTest {

    /** 2023-11-01 00:00:00 UTC in seconds, the month 202311 (30 days). */
    private static final long NOV_2023 = 1698796800L;

    @Test
    void monthDayMileOnlyCountsTheDaysOfTheMonth() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        // DAY31 is set even though November has 30 days, so the test can check that it is dropped.
        phoenix("UPSERT INTO MONITOR_MILE_MONTH (VEHICLE_ID, MONTH_DATE, MONITOR_NAME, PLATE_COLOR, VEHICLE_TYPE, "
            + "GROUP_NAME, DAY1, DAY2, DAY31) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(monitorId), NOV_2023, "川A12345", "2", "货车", "车队一", 10.5, 4.5, 99.0);
        JsonNode result = call("/sichuanReport/listMonitorMonthDayMileReport",
            Map.of("monitorIds", monitorId, "month", "202311"));
        assertThat(result).hasSize(1);
        JsonNode row = result.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("川A12345");
        assertThat(row.get("orgName").asText()).isEqualTo("车队一");
        // The array length follows the month, not the 31 DAY columns.
        assertThat(row.get("days")).hasSize(30);
        // days is 0-based, so index 1 holds DAY2.
        assertThat(row.get("days").get(1).asDouble()).isEqualTo(4.5);
        // day 31 does not exist in November
        assertThat(row.get("count").asDouble()).isEqualTo(15.0);
    }

    @Test
    void orgMonthOnlineRateTakesTheOrgNameFromRedis() throws Exception {
        String orgId = UUID.randomUUID().toString();
        // Day values are reported as a share of 1440: 720 gives 50.0 and 1440 gives 100.0.
        phoenix("UPSERT INTO ORG_MONTH_ONLINE (GROUP_ID, MONTH_DATE, DAY1, DAY2) VALUES (?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(orgId), NOV_2023, 720, 1440);
        // The name is read from the database 10 hash ORGANIZATION:INFO:<id>, because the Phoenix
        // row has no name column.
        try (Jedis jedis = redis(10)) {
            jedis.hset("ORGANIZATION:INFO:" + orgId, "name", "成都运输公司");
        }
        JsonNode result = call("/sichuanReport/pageOrgMonthVehicleOnlineRate",
            Map.of("organizationIds", orgId, "startMonth", "202311", "endMonth", "202311"));
        JsonNode row = result.get("items").get(0);
        assertThat(row.get("orgId").asText()).isEqualTo(orgId);
        assertThat(row.get("orgName").asText()).isEqualTo("成都运输公司");
        assertThat(row.get("month").asText()).isEqualTo("202311");
        assertThat(row.get("days")).hasSize(30);
        assertThat(row.get("days").get(0).asDouble()).isEqualTo(50.0);
        assertThat(row.get("days").get(1).asDouble()).isEqualTo(100.0);
        // total is (720 + 1440) / (1440 × 30) × 100 = 2160 / 43200 × 100 = 5.0, so it is spread
        // over all 30 days, including those with no value.
        assertThat(row.get("total").asDouble()).isEqualTo(5.0);
        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(1);
    }

    @Test
    void orgAndMonitorMonthTrackUnbrokenRate() throws Exception {
        String orgId = UUID.randomUUID().toString();
        String monitorId = UUID.randomUUID().toString();
        // DAY2 through DAY29 are left unset.
        phoenix("UPSERT INTO ORG_MONTH_TRACK_UNBROKEN_RATE (ORG_ID, MONTH_TIME, ORG_NAME, DAY1, DAY30, TOTAL) "
            + "VALUES (?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(orgId), NOV_2023, "企业甲", 98.5, 90.0, 94.25);
        phoenix("UPSERT INTO MONITOR_MONTH_TRACK_UNBROKEN_RATE (MONITOR_ID, MONTH_TIME, MONITOR_NAME, PLATE_COLOR, "
            + "VEHICLE_TYPE, ORG_NAME, DAY2, TOTAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(monitorId), NOV_2023, "川B00001", "1", "客车", "企业甲", 88.0, 88.0);

        JsonNode org = call("/sichuanReport/pageOrgMonthTrackUnbrokenRate",
            Map.of("organizationIds", orgId, "month", "202311")).get("items").get(0);
        assertThat(org.get("orgId").asText()).isEqualTo(orgId);
        assertThat(org.get("monthDate").asText()).isEqualTo("202311");
        assertThat(org.get("monthDayData")).hasSize(30);
        assertThat(org.get("monthDayData").get(0).asDouble()).isEqualTo(98.5);
        // An unset day comes back as 0.0.
        assertThat(org.get("monthDayData").get(1).asDouble()).isEqualTo(0.0);
        assertThat(org.get("monthDayData").get(29).asDouble()).isEqualTo(90.0);
        // TOTAL is stored as 94.25, which is also the mean of 98.5 and 90.0, so this assertion
        // cannot tell a read of TOTAL from an average.
        assertThat(org.get("total").asDouble()).isEqualTo(94.25);

        JsonNode monitor = call("/sichuanReport/pageMonitorMonthTrackUnbrokenRate",
            Map.of("monitorIds", monitorId, "month", "202311")).get("items").get(0);
        assertThat(monitor.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(monitor.get("monitorName").asText()).isEqualTo("川B00001");
        assertThat(monitor.get("monthDayData").get(1).asDouble()).isEqualTo(88.0);
        assertThat(monitor.get("total").asDouble()).isEqualTo(88.0);
    }

    @Test
    void trackUnbrokenMileDetailIsPagedWithinTheTimeRange() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // Start and end times in this table are epoch seconds.
        String upsert = "UPSERT INTO MONITOR_TRACK_UNBROKEN_MILE (MONITOR_ID, START_TIME, END_TIME, MONITOR_NAME, "
            + "START_LOCATION, END_LOCATION, TRACK_TOTAL_MILE, TRACK_TOTAL_MILE_FULL) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // 2023-11-01 01:00:00 - 02:00:00 UTC, 2023-11-01 03:00:00 - 03:30:00, and one on the next day
        phoenix(upsert, id, 1698800400L, 1698804000L, "川C00001", "起点", "终点", 30.5, 28.0);
        phoenix(upsert, id, 1698807600L, 1698809400L, "川C00001", "A", "B", 10.0, 10.0);
        // The next-day row starts after 20231101235959 and is expected to be left out.
        phoenix(upsert, id, 1698883200L, 1698886800L, "川C00001", "C", "D", 5.0, 5.0);
        JsonNode result = call("/sichuanReport/pageMonitorTrackUnbrokenMileDetail", Map.of("monitorIds", monitorId,
            "startTime", "20231101000000", "endTime", "20231101235959", "page", 1, "pageSize", 1));
        // A pageSize of 1 keeps one item while total still counts both rows in range; the item
        // returned is the 01:00 segment.
        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(2);
        assertThat(result.get("items")).hasSize(1);
        JsonNode row = result.get("items").get(0);
        assertThat(row.get("mileStartTime").asText()).isEqualTo("20231101010000");
        assertThat(row.get("mileEndTime").asText()).isEqualTo("20231101020000");
        assertThat(row.get("mileStartAddress").asText()).isEqualTo("起点");
        // continuousMile is read from TRACK_TOTAL_MILE_FULL and totalMile from TRACK_TOTAL_MILE.
        assertThat(row.get("continuousMile").asDouble()).isEqualTo(28.0);
        assertThat(row.get("totalMile").asDouble()).isEqualTo(30.5);
    }

    @Test
    void drivingSegmentsAndOnlineSectionsFromTheLocations() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // VTIME here is in seconds, and STATUS, SPEED and GPS_MILE are passed as strings.
        String upsert = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, STATUS, SPEED, GPS_MILE, PLATE_COLOR, "
            + "VEHICLE_TYPE, GROUP_NAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // 2023-11-01 01:00:00 and 01:05:00 UTC driving (status bit 0 set), 01:20:00 stopped
        phoenix(upsert, id, 1698800400L, "川J00001", "3", "50", "100.0", "2", "货车", "企业戊");
        phoenix(upsert, id, 1698800700L, "川J00001", "3", "60", "100.25", "2", "货车", "企业戊");
        // STATUS 2 has bit 0 clear.
        phoenix(upsert, id, 1698801600L, "川J00001", "2", "0", "100.5", "2", "货车", "企业戊");
        Map<String, Object> query = Map.of("monitorIds", monitorId, "startTime", "20231101000000",
            "endTime", "20231101235959");

        // The driving run starts at the first location with the bit set and ends at the first
        // stopped one, 01:20; gpsMile is 100.5 - 100.0 = 0.5.
        JsonNode driving = call("/sichuanReport/listMonitorMileageReport", query);
        assertThat(driving).hasSize(1);
        assertThat(driving.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(driving.get(0).get("driveStartTime").asText()).isEqualTo("20231101010000");
        assertThat(driving.get(0).get("driveEndTime").asText()).isEqualTo("20231101012000");
        assertThat(driving.get(0).get("gpsMile").asDouble()).isEqualTo(0.5);

        // a gap of 10 minutes or more ends a section
        JsonNode online = call("/sichuanReport/listMonitorOnlineDetail", query).get(0);
        assertThat(online.get("monitorName").asText()).isEqualTo("川J00001");
        assertThat(online.get("plateColor").asInt()).isEqualTo(2);
        JsonNode sections = online.get("detailList");
        // From 01:05 to 01:20 is 15 minutes, so the stopped location starts a second section.
        assertThat(sections).hasSize(2);
        assertThat(sections.get(0).get("timeSectionStartTime").asText()).isEqualTo("20231101010000");
        assertThat(sections.get(0).get("timeSectionEndTime").asText()).isEqualTo("20231101010500");
        assertThat(sections.get(0).get("locationNum").asInt()).isEqualTo(2);
        assertThat(sections.get(1).get("locationNum").asInt()).isEqualTo(1);

        // ten-minute slots of the whole day, online when a slot holds more than one location
        JsonNode slots = call("/sichuanReport/listMonitorOnlineDetailV1p1", query).get(0).get("detailList");
        // 24 × 6 gives 144 ten-minute slots; slot 6 starts at 01:00 and ends one second before the
        // next slot begins.
        assertThat(slots).hasSize(144);
        assertThat(slots.get(6).get("timeSectionStartTime").asText()).isEqualTo("20231101010000");
        assertThat(slots.get(6).get("timeSectionEndTime").asText()).isEqualTo("20231101010959");
        assertThat(slots.get(6).get("locationNum").asInt()).isEqualTo(2);
        // A slot with two locations counts its full 10 minutes, while a slot with a single
        // location counts 0.
        assertThat(slots.get(6).get("onlineDuration").asInt()).isEqualTo(10);
        assertThat(slots.get(8).get("locationNum").asInt()).isEqualTo(1);
        assertThat(slots.get(8).get("onlineDuration").asInt()).isEqualTo(0);
    }

    @Test
    void vehicleMonthOnlineRate() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        // PLATE_COLOR holds a colour name here, and 黄色 is expected back as code 2.
        phoenix("UPSERT INTO MONITOR_MONTH_ONLINE (MONITOR_ID, MONTH_DATE, MONITOR_NAME, PLATE_COLOR, VEHICLE_TYPE, "
            + "GROUP_NAME, DAY1, DAY2, TOTAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(monitorId),
            NOV_2023, "川K00001", "黄色", "货车", "企业己", 720, 1440, 2160);
        JsonNode result = call("/sichuanReport/pageVehicleMonthOnlineRate",
            Map.of("monitorIds", monitorId, "startMonth", "202311", "endMonth", "202311"));
        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(1);
        JsonNode row = result.get("items").get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("plateColor").asInt()).isEqualTo(2);
        assertThat(row.get("orgName").asText()).isEqualTo("企业己");
        assertThat(row.get("month").asText()).isEqualTo("202311");
        assertThat(row.get("days")).hasSize(30);
        assertThat(row.get("days").get(0).asDouble()).isEqualTo(50.0);
        assertThat(row.get("days").get(1).asDouble()).isEqualTo(100.0);
        // 2160 over 30 days of 1440 gives 5.0, the same as in the org rate.
        assertThat(row.get("total").asDouble()).isEqualTo(5.0);
    }
}
