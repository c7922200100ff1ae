/*
 * Checks the hand-over record that /compositeInfoToShandong builds for an org from its cargo
 * vehicles, their locations, their alarms and their stop records. The org's vehicles come from the
 * database 10 set group_cargo_vehicle_<id>. Online status comes from POSITIONAL rows for a past
 * range, and from the database 7 last-location key for a range within today. Stopped vehicles come
 * from the MySQL cargo_record_form table. Every request body is built by query, and a range of
 * 86400 seconds is refused.
 */
package com.zw.dataservice.service.composite.shandong;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import redis.clients.jedis.Jedis;

class CompositeInfoToShandongJobTest extends JobTest {

    /**
     * Base time in epoch seconds; each test offsets its rows and ranges from it.
     */
    private static final long T0 = 1700100000L;

    /**
     * Builds the request body from epoch seconds formatted by fmt, and always asks for alarm types
     * 1 and 2.
     */
    private static Map<String, Object> query(String orgId, long start, long end) {
        Map<String, Object> body = new HashMap<>();
        body.put("organizationIds", orgId);
        body.put("startTime", fmt(start));
        body.put("endTime", fmt(end));
        body.put("alarmType", "1,2");
        return body;
    }

    @Test
    void handOverRecordOfAnOrganisation() throws Exception {
        String orgId = UUID.randomUUID().toString();
        String online = UUID.randomUUID().toString();
        String offline = UUID.randomUUID().toString();
        String stopped = UUID.randomUUID().toString();
        try (Jedis jedis = redis(10)) {
            // Three cargo vehicles make monitorSum 3; only online gets a location and only stopped
            // gets a stop record, so offline has neither.
            jedis.sadd("group_cargo_vehicle_" + orgId, online, offline, stopped);
            jedis.hset("ORGANIZATION:INFO:" + orgId, "name", "山东货运");
        }
        // listOrgMonitorRecord takes the org name from this database 11 JSON, while the v1p1
        // endpoint reads the database 10 hash set above.
        try (Jedis jedis = redis(11)) {
            jedis.set(orgId + "_group_name", "{\"id\":\"" + orgId + "\",\"name\":\"山东货运公司\"}");
        }
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER) VALUES (?, ?, ?)",
            UuidUtils.getBytesFromStr(online), T0 + 60, "鲁A11111");
        // The alarm start time is in milliseconds, hence the × 1000.
        phoenix("UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, PLATE_NUMBER, SEND_OF_MSG) VALUES (?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(online), (T0 + 120) * 1000L, 1, "鲁A11111", "已下发");
        // An operating_state of "0" is what makes this vehicle count as stopped.
        mysql("INSERT INTO cargo_record_form (group_id, vehicle_id, time, operating_state) VALUES (?, ?, ?, ?)",
            orgId, stopped, new Date((T0 + 300) * 1000L), "0");

        JsonNode record = call("/compositeInfoToShandong/listOrgMonitorRecord", query(orgId, T0, T0 + 3600)).get(0);
        assertThat(record.get("orgName").asText()).isEqualTo("山东货运公司");
        assertThat(record.get("monitorSum").asInt()).isEqualTo(3);
        assertThat(record.get("onlineMonitorNumber").asInt()).isEqualTo(1);
        // Offline is monitorSum minus online, 3 - 1 = 2, and it includes the stopped vehicle.
        assertThat(record.get("offOnlineMonitorNumber").asInt()).isEqualTo(2);
        assertThat(record.get("stopOperationMonitorNumber").asInt()).isEqualTo(1);
        assertThat(record.get("alarmRecordSum").asInt()).isEqualTo(1);
        assertThat(record.get("overSpeed").asInt()).isEqualTo(1);
        assertThat(record.get("sendNoteMonitorNumber").asLong()).isEqualTo(1);
        // Alarmed plates are listed after the alarm name, each followed by a full-width ；.
        assertThat(record.get("alarmMonitorName").asText()).isEqualTo("超速：鲁A11111；");
        assertThat(record.get("otherRefuseRule").asInt()).isEqualTo(0);

        JsonNode v1p1 = call("/compositeInfoToShandong/v1p1ListOrgMonitorRecord", query(orgId, T0, T0 + 3600)).get(0);
        assertThat(v1p1.get("orgName").asText()).isEqualTo("山东货运");
        assertThat(v1p1.get("onlineMonitorNumber").asInt()).isEqualTo(1);
    }

    @Test
    void todayCountsTheMonitorsOnlineByTheirLastLocation() throws Exception {
        String orgId = UUID.randomUUID().toString();
        String online = UUID.randomUUID().toString();
        try (Jedis jedis = redis(10)) {
            jedis.sadd("group_cargo_vehicle_" + orgId, online);
        }
        // now and the location time share the same second, so the last location falls inside the
        // queried range.
        long now = System.currentTimeMillis() / 1000;
        try (Jedis jedis = redis(7)) {
            // No POSITIONAL row is written, so online can only come from this database 7
            // last-location key with its yyMMddHHmmss gpsTime.
            jedis.set(online + "-location", "{\"data\":{\"msgBody\":{\"gpsTime\":\""
                + new SimpleDateFormat("yyMMddHHmmss").format(new Date(now * 1000L))
                + "\",\"monitorInfo\":{\"monitorName\":\"鲁A22222\"}}}}");
        }
        // The range runs from the start of today in the JVM's zone up to now.
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        JsonNode record = call("/compositeInfoToShandong/listOrgMonitorRecord", query(orgId, dayStart, now)).get(0);
        assertThat(record.get("onlineMonitorNumber").asInt()).isEqualTo(1);
    }

    @Test
    void aRangeOverTwoDaysIsRefused() throws Exception {
        // Sent through mvc directly so the 400 status can be checked: a span of 86400 seconds is
        // refused, while the 3600 used above is accepted.
        mvc.perform(post("/compositeInfoToShandong/listOrgMonitorRecord").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.writeValueAsString(query(UUID.randomUUID().toString(), T0, T0 + 86400))))
            .andExpect(status().isBadRequest());
    }
}
