/*
 * Checks the alarm-handling endpoints by seeding unhandled rows into ALARM_HANDLE, calling an
 * endpoint with a handler body, and reading the row back by its key of vehicle, start time and
 * type. Batch handling picks rows by monitor, listed types, description and a start before the
 * handle time. The single-alarm endpoints take an exact start time, to the second or, for v1p2, to
 * the millisecond, and the primary-key endpoint takes keys built from the same columns. Rows left
 * at STATUS 0 show what each endpoint must not touch.
 */
package com.zw.dataservice.service.alarm.base;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

class AlarmHandleJobTest extends JobTest {

    @Autowired
    @Qualifier("phoenixDataSource")
    private DataSource phoenixDataSource;

    /**
     * Epoch milliseconds for a 14-digit time to the second or a 17-digit time to the millisecond;
     * for example "20250314080000123" is 123 ms after 08:00:00.
     */
    private static long ms(String time) throws Exception {
        return DateUtils.parseDate(time, time.length() == 14 ? "yyyyMMddHHmmss" : "yyyyMMddHHmmssSSS").getTime();
    }

    /**
     * Seeds one unhandled alarm (STATUS 0) that ends 60 s after its start; that end time is part
     * of the primary keys taken by handleAlarmByPrimaryKey.
     */
    private void alarm(String monitorId, long start, int type, String description) {
        phoenix("UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, STATUS, ALARM_END_TIME, DESCRIPTION)"
            + " VALUES (?, ?, ?, 0, ?, ?)", UuidUtils.getBytesFromStr(monitorId), start, type, start + 60000L, description);
    }

    /**
     * Returns null instead of throwing when no row matches, so a test can assert that an alarm was
     * not created.
     */
    private Map<String, Object> row(String monitorId, long start, int type) {
        return new JdbcTemplate(phoenixDataSource).queryForList("SELECT STATUS, HANDLE_TYPE, HANDLE_TIME, PERSON_NAME,"
                + " PERSON_GROUP_NAME, REMARK, HANDLE_RESULT FROM ALARM_HANDLE"
                + " WHERE VEHICLE_ID = ? AND ALARM_START_TIME = ? AND ALARM_TYPE = ?",
            UuidUtils.getBytesFromStr(monitorId), start, type).stream().findFirst().orElse(null);
    }

    /**
     * Handler fields shared by every test, to which the caller adds the alarm's identity; time is
     * yyyyMMddHHmmss, and the assertions below show handleType 1 written as "人工确认报警" and 2 as
     * "下发短信".
     */
    private Map<String, Object> handle(String time, int handleType) {
        Map<String, Object> body = new HashMap<>();
        body.put("handleType", handleType);
        body.put("personId", "p1");
        body.put("personName", "张三");
        body.put("groupName", "企业A");
        body.put("personGroupName", "企业A");
        body.put("time", time);
        return body;
    }

    @Test
    void batchHandlesTheUnhandledAlarmsOfTheTypesStartedBeforeTheHandleTime() throws Exception {
        String m = UUID.randomUUID().toString();
        // Of three alarms only this one matches: the 10:00 alarm starts after the 09:00 handle
        // time, and the type 2 alarm is not in alarmTypes "1".
        alarm(m, ms("20250310080000"), 1, null);
        alarm(m, ms("20250310100000"), 1, null);
        alarm(m, ms("20250310080000"), 2, null);
        Map<String, Object> body = handle("20250310090000", 2);
        body.put("monitorId", m);
        body.put("alarmTypes", "1");
        call("/alarmHandle/batchUpdateAlarmInfo", body);

        Map<String, Object> handled = row(m, ms("20250310080000"), 1);
        // STATUS comes back as an Integer here, unlike the byte status columns of the risk tables.
        assertThat(handled.get("STATUS")).isEqualTo(1);
        assertThat(handled.get("HANDLE_TYPE")).isEqualTo("下发短信");
        // HANDLE_TIME is stored in seconds: the 09:00 handle time in milliseconds divided by 1000.
        assertThat(handled.get("HANDLE_TIME")).isEqualTo(ms("20250310090000") / 1000L);
        assertThat(handled.get("PERSON_GROUP_NAME")).isEqualTo("企业A");
        assertThat(row(m, ms("20250310100000"), 1).get("STATUS")).isEqualTo(0);
        assertThat(row(m, ms("20250310080000"), 2).get("STATUS")).isEqualTo(0);
    }

    @Test
    void batchOfIoAlarmsHandlesOnlyTheDescribedOnes() throws Exception {
        String m = UUID.randomUUID().toString();
        // Both alarms share type 14100 and start before the handle time, so only the description
        // tells them apart.
        alarm(m, ms("20250310080000"), 14100, "油门");
        alarm(m, ms("20250310080500"), 14100, "车门");
        Map<String, Object> body = handle("20250310090000", 1);
        body.put("monitorId", m);
        // Type 1 has no seeded row for this monitor, so listing it changes nothing.
        body.put("alarmTypes", "14100, 1");
        body.put("description", "车门");
        call("/alarmHandle/batchUpdateAlarmInfo", body);

        assertThat(row(m, ms("20250310080500"), 14100).get("STATUS")).isEqualTo(1);
        assertThat(row(m, ms("20250310080000"), 14100).get("STATUS")).isEqualTo(0);
    }

    @Test
    void updateHandlesOneAlarm() throws Exception {
        String m = UUID.randomUUID().toString();
        alarm(m, ms("20250311080000"), 5, null);
        Map<String, Object> body = handle("20250311090000", 1);
        body.put("monitorId", m);
        body.put("alarmType", 5);
        body.put("alarmStartTime", "20250311080000");
        body.put("remark", "已联系司机");
        call("/alarmHandle/updateAlarmInfo", body);

        Map<String, Object> handled = row(m, ms("20250311080000"), 5);
        assertThat(handled.get("STATUS")).isEqualTo(1);
        assertThat(handled.get("HANDLE_TYPE")).isEqualTo("人工确认报警");
        assertThat(handled.get("REMARK")).isEqualTo("已联系司机");
    }

    @Test
    void handleByPrimaryKeyWritesOnlyExistingAlarms() throws Exception {
        String m = UUID.randomUUID().toString();
        long start = ms("20250312080000");
        alarm(m, start, 7, null);
        // the Put carries the handle time as its cell time, so it must be later than the seeded row
        Map<String, Object> body = handle(DateFormatUtils.format(System.currentTimeMillis() + 60000L, "yyyyMMddHHmmss"), 2);
        // Keys are comma-separated monitor_start_type_end; the second names a start 1 ms later,
        // for which no row exists.
        body.put("primaryKeys", m + "_" + start + "_7_" + (start + 60000L) + "," + m + "_" + (start + 1) + "_7_0");
        call("/alarmHandle/handleAlarmByPrimaryKey", body);

        Map<String, Object> handled = row(m, start, 7);
        assertThat(handled.get("STATUS")).isEqualTo(1);
        assertThat(handled.get("PERSON_GROUP_NAME")).isEqualTo("企业A");
        assertThat(handled.get("HANDLE_RESULT")).isNotNull();
        // The key without a row produces no new handled row.
        assertThat(row(m, start + 1, 7)).isNull();
    }

    @Test
    void v1p1HandlesTheStoredAlarm() throws Exception {
        String m = UUID.randomUUID().toString();
        // v1p1 reads the stored alarm first and fails when none matches, as the next test shows.
        alarm(m, ms("20250313080000"), 9, null);
        Map<String, Object> body = handle("20250313090000", 1);
        body.put("monitorId", m);
        body.put("alarmType", 9);
        body.put("alarmStartTime", "20250313080000");
        call("/alarmHandle/v1p1UpdateAlarmInfo", body);

        Map<String, Object> handled = row(m, ms("20250313080000"), 9);
        assertThat(handled.get("STATUS")).isEqualTo(1);
        assertThat(handled.get("PERSON_NAME")).isEqualTo("张三");
        assertThat(handled.get("HANDLE_TIME")).isEqualTo(ms("20250313090000") / 1000L);
    }

    @Test
    void v1p1FailsForAMissingAlarm() {
        Map<String, Object> body = handle("20250313090000", 1);
        body.put("monitorId", UUID.randomUUID().toString());
        body.put("alarmType", 9);
        body.put("alarmStartTime", "20250313080000");
        // The message is checked anywhere in the stack trace, so it may come from a wrapped cause.
        assertThatThrownBy(() -> call("/alarmHandle/v1p1UpdateAlarmInfo", body))
            .hasStackTraceContaining("未查询到相应的报警记录");
    }

    @Test
    void v1p2ReadsTheStartTimeToTheMillisecond() throws Exception {
        String m = UUID.randomUUID().toString();
        // The 123 ms are part of the row key, so a lookup to the second would miss this row.
        alarm(m, ms("20250314080000123"), 9, null);
        Map<String, Object> body = handle("20250314090000", 2);
        body.put("monitorId", m);
        body.put("alarmType", 9);
        body.put("alarmStartTime", "20250314080000123");
        call("/alarmHandle/v1p2UpdateAlarmInfo", body);

        Map<String, Object> handled = row(m, ms("20250314080000123"), 9);
        assertThat(handled.get("STATUS")).isEqualTo(1);
        assertThat(handled.get("HANDLE_TYPE")).isEqualTo("下发短信");
    }
}
