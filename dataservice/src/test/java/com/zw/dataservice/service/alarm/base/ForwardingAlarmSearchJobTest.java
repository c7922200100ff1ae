/*
 * Seeds alarm, forward and risk-event rows through Phoenix, then posts search bodies to the
 * forwarding-alarm endpoints and checks the joined rows they return. The helpers ms, alarm,
 * forward and search only build input, and each test calls them before call, so every row exists
 * before the query runs. Random monitor and platform ids keep each test's rows apart from other
 * data in the shared tables.
 */
package com.zw.dataservice.service.alarm.base;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;

class ForwardingAlarmSearchJobTest extends JobTest {

    /**
     * Parses a yyyyMMddHHmmss string in the JVM default time zone and returns epoch milliseconds,
     * the unit the time columns receive here.
     */
    private static long ms(String time) throws Exception {
        return DateUtils.parseDate(time, "yyyyMMddHHmmss").getTime();
    }

    /**
     * Writes an unhandled 808 alarm (STATUS 0) keyed by monitor and start time. Its plate is the
     * monitorName expected on a forward that points at the same ALARM_START_TIME.
     */
    private void alarm(String m, long start, int type, String plate) {
        phoenix("UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, STATUS, PLATE_NUMBER, PLATE_COLOR)"
            + " VALUES (?, ?, ?, 0, ?, '2')", UuidUtils.getBytesFromStr(m), start, type, plate);
    }

    /**
     * Writes a forward row: alarmStart ties it to an ALARM_HANDLE row and riskEventId to a
     * RISK_EVENT row. reportFlag is what the v1p1 query filters on, and msgSn is what it returns.
     */
    private void forward(String m, long time, int type, String plat, Long alarmStart, String riskEventId, int reportFlag,
                         long msgSn) {
        phoenix("UPSERT INTO ALARM_FORWARD_INFO_MIDDLE (MONITOR_ID, TIME, ALARM_TYPE, PLAT_ID, STATUS, MSG_SN,"
                + " ALARM_START_TIME, RISK_EVENT_ID, REPORT_FLAG) VALUES (?, ?, ?, ?, 0, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(m), time, type, UuidUtils.getBytesFromStr(plat), msgSn, alarmStart, riskEventId,
            reportFlag);
    }

    /**
     * Builds the common body: alarm types 1 and 2 over one whole day, a window that covers every
     * forward time used below.
     */
    private static Map<String, Object> search(String m) {
        Map<String, Object> body = new HashMap<>();
        body.put("monitorIds", m);
        body.put("alarmTypes", "1,2");
        body.put("startTime", "20250301000000");
        body.put("endTime", "20250301235959");
        return body;
    }

    @Test
    void forwardingListJoinsTheAlarmsNewestForwardFirst() throws Exception {
        String m = UUID.randomUUID().toString();
        String plat = UUID.randomUUID().toString();
        String event = UUID.randomUUID().toString();
        long start = ms("20250301080000");
        alarm(m, start, 1, "川A808");
        // one 808 alarm forwarded twice, and one active-safety event
        forward(m, ms("20250301080100"), 1, plat, start, null, 1, 11L);
        forward(m, ms("20250301080500"), 1, plat, start, null, 1, 12L);
        // This type 2 forward has no alarm start, so its name has to come from RISK_EVENT's BRAND,
        // not from ALARM_HANDLE.
        forward(m, ms("20250301090000"), 2, plat, null, event, 1, 13L);
        phoenix("UPSERT INTO RISK_EVENT (ID, BRAND, LEVEL, DEAL_STATUS, TIME) VALUES (?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(event), "川A_ADAS", (byte) 3, (byte) 6, ms("20250301085959"));

        JsonNode result = call("/forwardingAlarmSearch/getForwardingAlarmList", search(m));
        // Each forward is its own row, so the alarm forwarded twice gives two rows and the list
        // has three, ordered by forward time with the newest first.
        assertThat(result).hasSize(3);
        assertThat(result.get(0).get("alarmTime").asLong()).isEqualTo(ms("20250301090000"));
        assertThat(result.get(0).get("monitorName").asText()).isEqualTo("川A_ADAS");
        assertThat(result.get(0).get("alarmType").asInt()).isEqualTo(2);
        assertThat(result.get(0).get("status").asInt()).isEqualTo(1);
        assertThat(result.get(1).get("alarmTime").asLong()).isEqualTo(ms("20250301080500"));
        assertThat(result.get(2).get("alarmTime").asLong()).isEqualTo(ms("20250301080100"));
        assertThat(result.get(2).get("monitorName").asText()).isEqualTo("川A808");
        assertThat(result.get(2).get("alarmStartTime").asLong()).isEqualTo(start);
    }

    @Test
    void v1p1ForwardingListFiltersTheReportFlag() throws Exception {
        String m = UUID.randomUUID().toString();
        String plat = UUID.randomUUID().toString();
        // Adding 7 ms makes the millisecond digits show in the formatted start time checked below,
        // which ends in 007.
        long start = ms("20250301080000") + 7L;
        alarm(m, start, 1, "川A809");
        forward(m, ms("20250301080100"), 1, plat, start, null, 1, 21L);
        forward(m, ms("20250301080200"), 1, plat, start, null, 0, 22L);
        Map<String, Object> body = search(m);
        // Filter flag 1 drops the forward with msgSn 22, which was written with flag 0, so total
        // is 1.
        body.put("reportFlag", 1);
        body.put("t809PlatId", plat);
        JsonNode result = call("/forwardingAlarmSearch/listV1p1ForwardingAlarmList", body);
        assertThat(result.get("pageInfo").get("total").asInt()).isEqualTo(1);
        JsonNode item = result.get("items").get(0);
        assertThat(item.get("msgSn").asLong()).isEqualTo(21L);
        assertThat(item.get("platId").asText()).isEqualTo(plat);
        assertThat(item.get("monitorName").asText()).isEqualTo("川A809");
        // The v1p1 list gives times as yyyyMMddHHmmssSSS strings, while the first list gives epoch
        // numbers.
        assertThat(item.get("alarmStartTime").asText()).isEqualTo("20250301080000007");
        assertThat(item.get("alarmTime").asText()).isEqualTo("20250301080100000");
    }
}
