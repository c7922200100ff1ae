/*
 * Checks the message-sending statistic, one vehicle per test. It covers counts of messages saved
 * today through the save and batch endpoints, sums of stored daily rows spread over two monthly
 * tables, and the detail query filtered by status and content. Each test uses a fresh random
 * monitor id, so rows written by the other tests don't enter its counts.
 */
package com.zw.dataservice.service.supervise.v2013.sichuan;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class SendMsgStatisticServiceJobTest extends JobTest {

    /**
     * Builds one message detail as a map. Only the monitor id, send time, type, status and content
     * vary, and the send time is in epoch milliseconds.
     */
    private static Map<String, Object> message(String monitorId, long sendTime, int sendType, int sendStatus, String content) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("monitorId", monitorId);
        msg.put("monitorName", "川A00001");
        msg.put("signColor", 2);
        msg.put("objectType", "货车");
        msg.put("groupName", "成都运输");
        msg.put("msgContent", content);
        msg.put("msgId", 7);
        msg.put("playType", "TTS");
        msg.put("sendType", sendType);
        msg.put("sendUserName", "admin");
        msg.put("sendStatus", sendStatus);
        msg.put("sendTime", sendTime);
        return msg;
    }

    @Test
    void todaysSavedMessagesAreCountedByTypeAndStatus() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        // Each message is sent a few seconds before now, so all three fall on today's date.
        call("/sendMsgStatistic/saveSendMsgDetail", message(monitorId, now - 3000, 1, 0, "请注意安全"));
        // The batch endpoint takes the list as a single JSON string under detailList, written with
        // the inherited JSON mapper.
        call("/sendMsgStatistic/batchSendMsgDetail", "detailList", JSON.writeValueAsString(Arrays.asList(
            message(monitorId, now - 2000, 0, 0, "系统提醒"), message(monitorId, now - 1000, 0, 1, "系统提醒"))));
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

        // Today is passed as yyyyMMdd for both bounds, and the counts asserted below come from the
        // three details saved above.
        JsonNode rows = call("/sendMsgStatistic/listSendMsgStatistic", "monitorIds", monitorId, "startTime", today,
            "endTime", today);

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("川A00001");
        assertThat(row.get("signColor").asInt()).isEqualTo(2);
        assertThat(row.get("totalNum").asLong()).isEqualTo(3);
        // Two of the three messages have status 0 and are counted as successes; the one with
        // status 1 is the failure.
        assertThat(row.get("successNum").asLong()).isEqualTo(2);
        assertThat(row.get("failNum").asLong()).isEqualTo(1);
        // Type 1 with status 0 is the manual success; the two type-0 messages give one system
        // success and one system failure.
        assertThat(row.get("manualIssueSucNum").asLong()).isEqualTo(1);
        assertThat(row.get("sysIssueSucNum").asLong()).isEqualTo(1);
        assertThat(row.get("sysIssueFailNum").asLong()).isEqualTo(1);
    }

    @Test
    void storedDaysOfTwoMonthsAreSummed() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // There is one table per month, suffixed yyyyMM, and DAY is the epoch second of local
        // midnight.
        String sql = "UPSERT INTO ISSUE_MESSAGE_STATS_%s (MONITOR_ID, DAY, MONITOR_NAME, SIGN_COLOR, TOTAL_NUM, SUCCESS_NUM,"
            + " FAIL_NUM) VALUES (?, ?, ?, 1, ?, ?, ?)";
        ZoneId zone = ZoneId.systemDefault();
        phoenix(String.format(sql, "202310"), id, LocalDate.of(2023, 10, 31).atStartOfDay(zone).toEpochSecond(), "川A旧", 5, 4, 1);
        phoenix(String.format(sql, "202311"), id, LocalDate.of(2023, 11, 1).atStartOfDay(zone).toEpochSecond(), "川A新", 3, 3, 0);

        JsonNode rows = call("/sendMsgStatistic/listSendMsgStatistic", "monitorIds", monitorId, "startTime", "20231031",
            "endTime", "20231101");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        // The sums cover the last day of one month and the first day of the next: 5 + 3 in total,
        // 4 + 3 successes and 1 + 0 failures.
        assertThat(row.get("totalNum").asLong()).isEqualTo(8);
        assertThat(row.get("successNum").asLong()).isEqualTo(7);
        assertThat(row.get("failNum").asLong()).isEqualTo(1);
        // names come from the latest day
        assertThat(row.get("monitorName").asText()).isEqualTo("川A新");
    }

    @Test
    void detailsOfAStatusFilteredByContent() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        call("/sendMsgStatistic/batchSendMsgDetail", "detailList", JSON.writeValueAsString(Arrays.asList(
            message(monitorId, now - 3000, 1, 1, "前方限速60"), message(monitorId, now - 2000, 1, 1, "注意休息"),
            message(monitorId, now - 1000, 1, 0, "前方限速80"))));
        // The detail query takes full yyyyMMddHHmmss bounds covering today, unlike the yyyyMMdd
        // dates of the statistic listing.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        Map<String, Object> query = new HashMap<>();
        query.put("monitorIds", monitorId);
        query.put("startTime", LocalDate.now().atStartOfDay().format(format));
        query.put("endTime", LocalDate.now().atTime(23, 59, 59).format(format));
        query.put("sendStatus", 1);
        // Content is matched as part of the text. Of the two status-1 messages only the first
        // contains it, and the third contains it but has status 0.
        query.put("msgContent", "限速");

        JsonNode rows = call("/sendMsgStatistic/getSendMsgDetailByParam", query);

        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(rows.get(0).get("groupName").asText()).isEqualTo("成都运输");
        // Details are nested under the vehicle's row, which carries vehicle fields such as the
        // group name.
        JsonNode details = rows.get(0).get("detailInfo");
        assertThat(details).hasSize(1);
        assertThat(details.get(0).get("msgContent").asText()).isEqualTo("前方限速60");
        assertThat(details.get(0).get("sendTime").asLong()).isEqualTo(now - 3000);
        assertThat(details.get(0).get("sendStatus").asInt()).isEqualTo(1);
        assertThat(details.get(0).get("sendType").asInt()).isEqualTo(1);
    }
}
