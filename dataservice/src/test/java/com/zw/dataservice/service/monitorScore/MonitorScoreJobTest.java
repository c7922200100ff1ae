/*
 * Checks the risk-event endpoint against rows written straight into the RISK_EVENT table. The
 * first test seeds two events for one vehicle, then requests them by id, passing a map from event
 * codes to type names, and checks each field of the returned list. The second test expects a 400
 * answer when alarm ids are absent or are not UUIDs.
 */
package com.zw.dataservice.service.monitorScore;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class MonitorScoreJobTest extends JobTest {

    @Test
    void riskEventsInTheOrderOfTheIds() throws Exception {
        String first = UUID.randomUUID().toString();
        String second = UUID.randomUUID().toString();
        String vehicleId = UUID.randomUUID().toString();
        long time = 1700200000000L;
        String sql = "UPSERT INTO RISK_EVENT (ID, VEHICLE_ID, EVENT_ID, RISK_LEVEL, TIME, ADDRESS, SPEED, DRIVER_NAME) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // The ID column is written as the UUID's bytes from UuidUtils, while the request passes
        // the same ids as strings, so both must name the same UUID.
        phoenix(sql, UuidUtils.getBytesFromStr(first), vehicleId, "6502", 2, time, "济南市历下区", 62.5, "张三");
        // no driver name: shown as "-"
        phoenix(sql, UuidUtils.getBytesFromStr(second), vehicleId, "6503", 1, time + 60000, "济南市市中区", 40.0, null);

        // Arguments alternate as name and value: each event code maps to its type name, and
        // allAlarmIds is given twice to pass both ids; the test expects the list in the order
        // these ids are given, so first gets index 1.
        JsonNode list = call("/monitorScore/buildRiskEventInfoFromHbase", "6502", "疲劳驾驶", "6503", "分神驾驶",
            "allAlarmIds", first, "allAlarmIds", second);

        assertThat(list).hasSize(2);
        JsonNode one = list.get(0);
        assertThat(one.get("index").asInt()).isEqualTo(1);
        assertThat(one.get("driverName").asText()).isEqualTo("张三");
        assertThat(one.get("eventType").asText()).isEqualTo("疲劳驾驶");
        assertThat(one.get("riskLevel").asText()).isEqualTo("2");
        // The expected text uses SimpleDateFormat in the JVM's default time zone, so the
        // endpoint's time is compared as local time, not UTC.
        assertThat(one.get("eventTime").asText()).isEqualTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        assertThat(one.get("address").asText()).isEqualTo("济南市历下区");
        assertThat(one.get("speed").asText()).isEqualTo("62.5");
        assertThat(one.get("vehicleId").asText()).isEqualTo(vehicleId);
        JsonNode two = list.get(1);
        assertThat(two.get("index").asInt()).isEqualTo(2);
        assertThat(two.get("driverName").asText()).isEqualTo("-");
        assertThat(two.get("eventType").asText()).isEqualTo("分神驾驶");
    }

    @Test
    void alarmIdsAreRequiredUuids() throws Exception {
        mvc.perform(post("/monitorScore/buildRiskEventInfoFromHbase").param("allAlarmIds", "not-a-uuid"))
            .andExpect(status().isBadRequest());
        // A request with no allAlarmIds at all is also rejected, so the parameter is required, not
        // only checked when present.
        mvc.perform(post("/monitorScore/buildRiskEventInfoFromHbase")).andExpect(status().isBadRequest());
    }
}
