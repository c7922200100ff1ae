/*
 * Checks the video inspection statistic and detail queries. Daily statistic rows in two monthly
 * tables are summed, and today's counts are taken from detail rows. The detail listing, filtered
 * by status, returns failures newest first and fills in a default reason where none was stored.
 */
package com.zw.dataservice.service.supervise.v2013.sichuan;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class VideoInspectionServiceJobTest extends JobTest {

    /**
     * Writes one inspection per vehicle, time and channel. INSPECTION_TIME is in epoch seconds,
     * while START_TIME is text holding epoch milliseconds; the tests below count STATUS 0 as a
     * success.
     */
    private static final String DETAIL = "UPSERT INTO VIDEO_INSPECTION_DETAIL (MONITOR_ID, INSPECTION_TIME, CHANNEL_NUM,"
        + " MONITOR_NAME, SIGN_COLOR, OBJECT_TYPE, GROUP_NAME, START_TIME, STATUS, FAIL_REASON) VALUES (?, ?, ?, '川A00002', 2, '客车', '成都客运', ?, ?, ?)";

    @Test
    void storedDaysOfTwoMonthsAreSummed() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // There is one table per month, suffixed yyyyMM, and DAY is the epoch second of local
        // midnight.
        String sql = "UPSERT INTO VIDEO_INSPECTION_STATISTIC_%s (MONITOR_ID, DAY, MONITOR_NAME, GROUP_NAME, TOTAL_NUM,"
            + " TOTAL_SUC_NUM) VALUES (?, ?, ?, '成都客运', ?, ?)";
        ZoneId zone = ZoneId.systemDefault();
        phoenix(String.format(sql, "202310"), id, LocalDate.of(2023, 10, 31).atStartOfDay(zone).toEpochSecond(), "川A旧", 6, 5);
        phoenix(String.format(sql, "202311"), id, LocalDate.of(2023, 11, 1).atStartOfDay(zone).toEpochSecond(), "川A新", 4, 2);

        JsonNode rows = call("/videoInspection/listStatisticInfo", "monitorIds", monitorId, "startTime", "20231031",
            "endTime", "20231101");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        // The two days give 6 + 4 inspections and 5 + 2 successes.
        assertThat(row.get("totalNum").asLong()).isEqualTo(10);
        assertThat(row.get("totalSucNum").asLong()).isEqualTo(7);
        // names come from the earliest day
        assertThat(row.get("monitorName").asText()).isEqualTo("川A旧");
    }

    @Test
    void todaysInspectionsAreCounted() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // Seconds, to match INSPECTION_TIME; the start times below scale the value back to
        // milliseconds.
        long now = System.currentTimeMillis() / 1000;
        phoenix(DETAIL, id, now - 20, 1, String.valueOf(now * 1000 - 20000), 0, null);
        // This row has the same inspection time as the one above but a different channel, and both
        // are counted.
        phoenix(DETAIL, id, now - 20, 2, String.valueOf(now * 1000 - 20000), 1, "2");
        phoenix(DETAIL, id, now - 10, 1, String.valueOf(now * 1000 - 10000), 0, null);
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

        JsonNode rows = call("/videoInspection/listStatisticInfo", "monitorIds", monitorId, "startTime", today,
            "endTime", today);

        assertThat(rows).hasSize(1);
        // The name and counts come from the detail rows, since no statistic row is written for
        // this vehicle.
        assertThat(rows.get(0).get("monitorName").asText()).isEqualTo("川A00002");
        assertThat(rows.get(0).get("totalNum").asLong()).isEqualTo(3);
        // Three inspections, two of them with status 0.
        assertThat(rows.get(0).get("totalSucNum").asLong()).isEqualTo(2);
    }

    @Test
    void failedInspectionsNewestFirstWithTheDefaultReason() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        long t = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        phoenix(DETAIL, id, t, 1, String.valueOf(t * 1000), 1, "2");
        // A failure with no stored reason.
        phoenix(DETAIL, id, t + 60, 1, String.valueOf((t + 60) * 1000), 1, null);
        // A success, so the status filter below leaves it out.
        phoenix(DETAIL, id, t + 120, 1, String.valueOf((t + 120) * 1000), 0, null);

        JsonNode rows = call("/videoInspection/listDetailInfo", "monitorIds", monitorId, "startTime", "20231009000000",
            "endTime", "20231009235959", "status", "1");

        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(rows.get(0).get("objectType").asText()).isEqualTo("客车");
        JsonNode detail = rows.get(0).get("detail");
        assertThat(detail).hasSize(2);
        assertThat(detail.get(0).get("startTime").asLong()).isEqualTo((t + 60) * 1000);
        // The newest failure comes first, and its missing reason is reported as 3.
        assertThat(detail.get(0).get("failReason").asInt()).isEqualTo(3);
        assertThat(detail.get(1).get("startTime").asLong()).isEqualTo(t * 1000);
        // A stored reason comes back unchanged.
        assertThat(detail.get(1).get("failReason").asInt()).isEqualTo(2);
        assertThat(detail.get(1).get("channelNum").asInt()).isEqualTo(1);
    }
}
