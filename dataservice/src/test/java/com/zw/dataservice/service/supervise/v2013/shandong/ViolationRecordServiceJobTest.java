/*
 * Tests the violation-record list for an organization. The organization's monitors come from a
 * Redis set in database 10, named group_cargo_vehicle_ plus the organization id. Records come from
 * ALARM_HANDLE rows of the requested types. A GPS alarm that starts at the same instant as another
 * alarm is carried into that record as gpsInfo.
 */
package com.zw.dataservice.service.supervise.v2013.shandong;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import redis.clients.jedis.Jedis;

class ViolationRecordServiceJobTest extends JobTest {

    /**
     * Builds one day's request with alarm types 1 and 5; maxRecorder is passed through so the
     * tests can try -1 and 0.
     */
    private static Map<String, Object> query(String orgId, int maxRecorder) {
        Map<String, Object> body = new HashMap<>();
        body.put("organizationId", orgId);
        body.put("startTime", "20231009000000");
        body.put("endTime", "20231009235959");
        body.put("alarmTypes", "1,5");
        body.put("maxRecorder", maxRecorder);
        return body;
    }

    @Test
    void overSpeedRecordCarriesTheGpsAlarmOfTheSameStart() throws Exception {
        String orgId = UUID.randomUUID().toString();
        String monitorId = UUID.randomUUID().toString();
        // try-with-resources closes the connection once the monitor is registered.
        try (Jedis jedis = redis(10)) {
            jedis.sadd("group_cargo_vehicle_" + orgId, monitorId);
        }
        // The extra 123 ms checks that time keeps milliseconds: the response gives
        // 20231009083015123, in the form yyyyMMddHHmmssSSS.
        long start = LocalDateTime.of(2023, 10, 9, 8, 30, 15).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + 123;
        String sql = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, PLATE_NUMBER, DRIVER_NAME,"
            + " HANDLE_TYPE, DESCRIPTION, SEND_OF_MSG, DEAL_OF_MSG) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        phoenix(sql, id, start, 1, "鲁A12345", "张三", "人工确认", "超速", "请减速", "已处理");
        // This alarm has the same start as the type 1 alarm, so its description becomes the
        // over-speed row's gpsInfo; its null handle type shows as "-" in gpsDealInfo.
        phoenix(sql, id, start, 5, "鲁A12345", null, null, "GPS天线断开", null, null);
        // a type outside the query
        phoenix(sql, id, start, 2, "鲁A12345", null, null, "疲劳", null, null);

        JsonNode rows = call("/violationRecord/getViolationRecords", query(orgId, -1));

        // Types 1 and 5 give two rows in no fixed order, so each is picked by violationReason;
        // type 5 comes back as reason 3.
        assertThat(rows).hasSize(2);
        JsonNode speed = rows.get(0).get("violationReason").asInt() == 1 ? rows.get(0) : rows.get(1);
        JsonNode gps = rows.get(0).get("violationReason").asInt() == 1 ? rows.get(1) : rows.get(0);
        assertThat(speed.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(speed.get("monitorName").asText()).isEqualTo("鲁A12345");
        assertThat(speed.get("driverName").asText()).isEqualTo("张三");
        assertThat(speed.get("time").asText()).isEqualTo("20231009083015123");
        assertThat(speed.get("dealInfo").asText()).isEqualTo("人工确认");
        assertThat(speed.get("msg").asText()).isEqualTo("请减速");
        assertThat(speed.get("gpsInfo").asText()).isEqualTo("GPS天线断开");
        assertThat(speed.get("gpsDealInfo").asText()).isEqualTo("-");
        // No position is stored for the monitor, so the address is 未定位.
        assertThat(speed.get("address").asText()).isEqualTo("未定位");
        assertThat(gps.get("violationReason").asInt()).isEqualTo(3);
        assertThat(gps.get("gpsInfo").asText()).isEqualTo("GPS天线断开");
    }

    @Test
    void zeroRecordLimitIsRejected() throws Exception {
        // A limit of 0 records is answered with 400 Bad Request, while -1 above is accepted.
        mvc.perform(post("/violationRecord/getViolationRecords").contentType(MediaType.APPLICATION_JSON)
            .content(JSON.writeValueAsString(query(UUID.randomUUID().toString(), 0))))
            .andExpect(status().isBadRequest());
    }
}
