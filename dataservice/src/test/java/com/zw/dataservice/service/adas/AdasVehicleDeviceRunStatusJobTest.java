/*
 * Checks the vehicle and device running-status endpoints against rows upserted into
 * VEHICLE_DEVICE_RUNNING_STATUS and an address upserted into POSITION_INFO. Each instance uses a
 * random group id and a random point, so rows and addresses left by other runs do not match its
 * queries. The listing returns each monitor's latest status inside the time range together with
 * its address, while the by-parameter lookup finds one row by its full key.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class AdasVehicleDeviceRunStatusJobTest extends JobTest {

    /**
     * Stored as UUID bytes in GROUP_ID and sent as a string, as organizationId or groupId.
     */
    private final String groupId = UUID.randomUUID().toString();

    // a point of this test's own, stored with its address
    private final String longitude = "10" + ThreadLocalRandom.current().nextInt(1, 9) + "."
        + ThreadLocalRandom.current().nextInt(100, 999);
    /**
     * nextInt excludes its upper bound, so longitude runs from 101.100 to 108.998 and latitude
     * from 30.100 to 38.998, always with three decimals, for example "104.527" and "31.250".
     */
    private final String latitude = "3" + ThreadLocalRandom.current().nextInt(0, 9) + "."
        + ThreadLocalRandom.current().nextInt(100, 999);

    /**
     * Epoch seconds of a yyyyMMddHHmmss time in the JVM default zone; LOCATION_TIME is stored in
     * seconds, and the endpoints give the time back in the same text form.
     */
    private static long seconds(String time) throws Exception {
        return DateUtils.parseDate(time, "yyyyMMddHHmmss").getTime() / 1000;
    }

    /**
     * One row per call, keyed by group, time, data source and monitor; the coordinates are this
     * test's point as strings and GEAR_STATUS is always 3.
     */
    private void runStatus(String monitorId, String time, int dataSource, double speed) throws Exception {
        phoenix("UPSERT INTO VEHICLE_DEVICE_RUNNING_STATUS (GROUP_ID, LOCATION_TIME, DATA_SOURCE, MONITOR_ID, MONITOR_NAME,"
                + " ORIGINAL_LONGITUDE, ORIGINAL_LATITUDE, SPEED, GEAR_STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(groupId), seconds(time), dataSource, UuidUtils.getBytesFromStr(monitorId), "川A1",
            longitude, latitude, speed, 3);
    }

    @Test
    void latestStatusOfEachMonitorWithItsAddress() throws Exception {
        // POSITION_INFO gets the coordinates as floats while the status rows keep the strings, so
        // the address lookup has to match the two forms.
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            Float.parseFloat(longitude), Float.parseFloat(latitude), "测试地址" + groupId);
        String monitorId = UUID.randomUUID().toString();
        // Three rows: 08:00 with source 0 and 09:00 with source 1 on 5 November, and 09:00 on 5
        // December, outside the queried month.
        runStatus(monitorId, "20231105080000", 0, 30.0);
        runStatus(monitorId, "20231105090000", 1, 50.0);
        runStatus(monitorId, "20231205090000", 0, 70.0);

        Map<String, Object> query = new HashMap<>();
        query.put("organizationId", groupId);
        query.put("startTime", "20231101000000");
        query.put("endTime", "20231130235959");
        JsonNode page = call("/adasVehicleDeviceRunStatus/listOrgVehicleAndDeviceStatusInfo", query);
        JsonNode items = page.get("items");
        // One item for the monitor: the 09:00 row, the latest inside the range, wins over 08:00,
        // and the December row falls after endTime.
        assertThat(items).hasSize(1);
        assertThat(items.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(items.get(0).get("time").asText()).isEqualTo("20231105090000");
        assertThat(items.get(0).get("dataSource").asInt()).isEqualTo(1);
        assertThat(items.get(0).get("speed").asDouble()).isEqualTo(50.0);
        assertThat(items.get(0).get("address").asText()).isEqualTo("测试地址" + groupId);

        Map<String, Object> byKey = new HashMap<>();
        byKey.put("groupId", groupId);
        byKey.put("time", "20231105080000");
        byKey.put("dataSource", 0);
        byKey.put("monitorId", monitorId);
        // The full key selects the 08:00 row even though a later one exists, hence speed 30.
        JsonNode one = call("/adasVehicleDeviceRunStatus/getVehicleDeviceRunStatusInfoByParam", byKey);
        assertThat(one.get("speed").asDouble()).isEqualTo(30.0);
        assertThat(one.get("gearStatus").asInt()).isEqualTo(3);
        // The longitude comes back as the exact string stored.
        assertThat(one.get("originalLongitude").asText()).isEqualTo(longitude);
        assertThat(one.get("address").asText()).isEqualTo("测试地址" + groupId);
    }

    @Test
    void aMonitorIdThatIsNoUuidIsABadRequest() throws Exception {
        Map<String, Object> byKey = new HashMap<>();
        byKey.put("groupId", groupId);
        byKey.put("time", "20231105080000");
        byKey.put("dataSource", 0);
        byKey.put("monitorId", "not-a-uuid");
        // MockMvc is used directly because the failure is checked as an HTTP 400 status, not as a
        // result body.
        mvc.perform(post("/adasVehicleDeviceRunStatus/getVehicleDeviceRunStatusInfoByParam")
            .contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(byKey)))
            .andExpect(status().isBadRequest());
    }
}
