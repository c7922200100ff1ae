/*
 * Checks the positional history and statistics endpoints against rows seeded directly into
 * Phoenix, MySQL and Redis. The history tests write a track for a random monitor into POSITIONAL,
 * converting its id to bytes with UuidUtils. They query a window from one minute before T0 to an
 * hour after it, so any point outside that window must be dropped. The statistic tests seed three
 * monitors on one 809 platform, online and location counts for one day, and the Redis keys that
 * map a user to those monitors. They then check status, ordering, naming and paging of the
 * answers.
 */
package com.zw.dataservice.service.location.history;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class PositionalJobTest extends JobTest {

    /**
     * Epoch seconds. Every seeded time is an offset from this value, and the query strings are
     * built from it with fmt.
     */
    private static final long T0 = 1700000000L;

    /** Three points of one monitor: the second is reissued, the third lies after the query range. */
    private String seedTrack() {
        // A random id keeps each test's rows apart from those of other tests and of earlier runs.
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, LONGTITUDE, LATITUDE, ADDRESS, SPEED, "
            + "UPLOAD_TIME, INVALID, REISSUE, MILEAGE_TOTAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // Point one has no address and is not reissued. Its upload time is the epoch string one
        // second after its own time.
        phoenix(sql, id, T0, "川A12345", "112.345678", "28.123456", null, "30", String.valueOf(T0 + 1), 0, 0, 10.5);
        // Point two is reissued and carries its own address.
        phoenix(sql, id, T0 + 30, "川A12345", "112.400000", "28.200000", "长沙市岳麓区", "40", null, 1, 1, 11.0);
        // At T0 + 7200 this point lies past the query's end of T0 + 3600.
        phoenix(sql, id, T0 + 7200, "川A12345", "112.500000", "28.300000", "不在范围", "50", null, 0, 0, 12.0);
        return monitorId;
    }

    private Map<String, Object> query(String monitorId) {
        Map<String, Object> body = new HashMap<>();
        body.put("monitorId", monitorId);
        // The window runs from T0 - 60 to T0 + 3600, which takes the first two seeded points and
        // leaves out the third.
        body.put("startTime", fmt(T0 - 60));
        body.put("endTime", fmt(T0 + 3600));
        return body;
    }

    @Test
    void historyPositionalDataOfTheRange() throws Exception {
        String monitorId = seedTrack();
        JsonNode list = call("/positional/getHistoryPositionalData", "monitorId", monitorId,
            "startTime", fmt(T0 - 60), "endTime", fmt(T0 + 3600));
        // Only the points at T0 and T0 + 30 fall in the window, and they come back in time order.
        assertThat(list).hasSize(2);
        assertThat(list.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(list.get(0).get("time").asLong()).isEqualTo(T0);
        assertThat(list.get(0).get("longitude").asText()).isEqualTo("112.345678");
        assertThat(list.get(1).get("speed").asText()).isEqualTo("40");
    }

    @Test
    void v1p1HistoryFillsMissingAddressFromPositionInfo() throws Exception {
        // 112.345678, 28.123456 truncate to this row's 112.345, 28.123, so the first point's
        // missing address is filled from it.
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            112.345f, 28.123f, "湖南省长沙市望城区");
        String monitorId = seedTrack();
        JsonNode list = call("/positional/v1p1ListHistoryPositional", query(monitorId));
        assertThat(list).hasSize(2);
        assertThat(list.get(0).get("address").asText()).isEqualTo("湖南省长沙市望城区");
        assertThat(list.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        // uploadTime comes back formatted from the stored epoch string T0 + 1.
        assertThat(list.get(0).get("uploadTime").asText()).isEqualTo(fmt(T0 + 1));
        // The second point keeps the address stored with it rather than one from POSITION_INFO.
        assertThat(list.get(1).get("address").asText()).isEqualTo("长沙市岳麓区");
        assertThat(list.get(1).get("monitorName").asText()).isEqualTo("川A12345");
    }

    @Test
    void reissueFlagKeepsOnlyThePointsWithThatFlag() throws Exception {
        String monitorId = seedTrack();
        Map<String, Object> body = query(monitorId);
        // Of the two points in the window, only the one at T0 + 30 has REISSUE 1.
        body.put("reissueFlag", 1);
        JsonNode list = call("/positional/v1p1ListHistoryBasicAndSensorPositional", body);
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(list.get(0).get("time").asText()).isEqualTo(String.valueOf(T0 + 30));
        assertThat(list.get(0).get("mileageTotal").asDouble()).isEqualTo(11.0);
    }

    @Test
    void bothHistoriesCarryTheSensorValues() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, TEMP_VALUE_TWO, WETNESS_VALUE_TWO, WINCH_SPEED, LOAD_OBJ_ONE, "
            + "FUEL_AMOUNT_TWO, FUEL_SPILL_ONE, TIRE_PRESSURE_PARAMETER, OBD_TRIP_DATA, CHECK_DATA_ONE) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        phoenix(sql, id, T0, 21, 61, 3, "load", "30.5", "1.5", "tyre", "trip", 2.5);
        phoenix(sql, id, T0 + 10, 21, 61, 3, "load", "30.5", "1.5", "tyre", "trip", 2.5);
        // no sensor
        phoenix(sql, id, T0 + 20, null, null, null, null, null, null, null, null, null);
        Map<String, String> expected = Map.of("tempValueTwo", "21", "wetnessValueTwo", "61", "winchSpeed", "3",
            "loadObjOne", "load", "fuelAmountTwo", "30.5", "fuelSpillOne", "1.5", "tirePressureParameter", "tyre",
            "obdTripData", "trip", "checkDataOne", "2.5");
        JsonNode history = call("/positional/getHistoryPositionalData", "monitorId", monitorId,
            "startTime", fmt(T0 - 60), "endTime", fmt(T0 + 3600));
        JsonNode v1p1 = call("/positional/v1p1ListHistoryBasicAndSensorPositional", query(monitorId));
        // Both endpoints must return all three rows and map each sensor column to the same field
        // name.
        for (JsonNode list : new JsonNode[] {history, v1p1}) {
            assertThat(list).hasSize(3);
            for (Map.Entry<String, String> e : expected.entrySet()) {
                assertThat(list.get(0).path(e.getKey()).asText()).as(e.getKey()).isEqualTo(e.getValue());
                assertThat(list.get(1).path(e.getKey()).asText()).as(e.getKey()).isEqualTo(e.getValue());
                // path() on an absent field gives a missing node, whose isNull is false. So each
                // field of the row without sensor values must be present as an explicit null.
                assertThat(list.get(2).path(e.getKey()).isNull()).as(e.getKey()).isTrue();
            }
        }
    }

    @Test
    void coordinatesOfTheRange() throws Exception {
        String monitorId = seedTrack();
        // The second coordinate is the reissued point, so it has reissue 1 and a gpsTime formatted
        // from T0 + 30.
        JsonNode list = call("/positional/listMonitorCoordinatesByTime", query(monitorId));
        assertThat(list).hasSize(2);
        assertThat(list.get(1).get("longitude").asText()).isEqualTo("112.400000");
        assertThat(list.get(1).get("reissue").asInt()).isEqualTo(1);
        assertThat(list.get(1).get("gpsTime").asText()).isEqualTo(fmt(T0 + 30));
    }

    /** Monitors a, b, c of a user on one 809 platform: a and b online on the day, c offline. */
    private String[] seedPlatformMonitors(long day) {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        String c = UUID.randomUUID().toString();
        String plateId = UUID.randomUUID().toString();
        for (String id : new String[] {a, b, c}) {
            // All three monitors are bound to one plate id, which the queries pass as plateId.
            mysql("INSERT INTO t809_config_info (plate_id, monitor_id) VALUES (?, ?)", plateId, id);
        }
        for (String id : new String[] {a, b}) {
            // Only a and b get an online row, each with 3600 seconds of duration. The table's
            // month suffix is the month of the queried date 20231116.
            phoenix("UPSERT INTO MONITOR_ONLINE_INFO_202311 (MONITOR_ID, DAY, DURATION) VALUES (?, ?, ?)",
                UuidUtils.getBytesFromStr(id), day, 3600L);
        }
        String sql = "UPSERT INTO LOCATION_STATS_DETAIL (MONITOR_ID, DAY, MONITOR_NAME, SIGN_COLOR, GROUP_NAME, TOTAL_NUM, "
            + "INVALID_NUM) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // a has 10 points with 2 invalid, while b has 3 points with all 3 invalid. The tests
        // expect b's status to differ from a's.
        phoenix(sql, UuidUtils.getBytesFromStr(a), day, "鲁A00001", 1, "一组", 10, 2);
        phoenix(sql, UuidUtils.getBytesFromStr(b), day, "鲁A00002", 1, "一组", 3, 3);
        return new String[] {a, b, c, plateId};
    }

    /**
     * type picks which monitors are listed: with 0 all three come back, and with 3 only the
     * offline one.
     */
    private static Map<String, Object> statisticQuery(String user, String plateId, int type) {
        Map<String, Object> body = new HashMap<>();
        body.put("userName", user);
        body.put("plateId", plateId);
        body.put("type", type);
        body.put("date", "20231116");
        body.put("page", 1);
        body.put("pageSize", 10);
        return body;
    }

    private static long day() throws Exception {
        // Midnight of 20231116 in the JVM's default zone, in epoch seconds, which is the day the
        // queries name.
        return new SimpleDateFormat("yyyyMMdd").parse("20231116").getTime() / 1000L;
    }

    @Test
    void positionalNumbersOfOnlineThenOfflineMonitors() throws Exception {
        String[] ids = seedPlatformMonitors(day());
        String user = "user" + UUID.randomUUID();
        String assignment = UUID.randomUUID().toString();
        // Database 10 holds the user's assignment list, the assignment's three monitors, and c's
        // config, which supplies c's name.
        try (Jedis jedis = redis(10)) {
            jedis.set(user + "_zw_list", "[{\"id\":\"" + assignment + "\"}]");
            jedis.set(assignment + "_assignment_monitor_list", "[\"" + ids[0] + "\",\"" + ids[1] + "\",\"" + ids[2] + "\"]");
            jedis.set(ids[2] + "_config_list", "{\"carLicense\":\"鲁A00003\",\"plateColor\":2,\"groupName\":\"二组\"}");
        }

        JsonNode result = call("/positional/getMonitorPositionalNumStatisticByUserName", statisticQuery(user, ids[3], 0));

        // The total includes all three monitors, the offline one as well.
        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(3);
        Map<String, JsonNode> items = new HashMap<>();
        result.get("items").forEach(item -> items.put(item.get("monitorId").asText(), item));
        assertThat(items.get(ids[0]).get("status").asInt()).isZero();
        assertThat(items.get(ids[0]).get("totalNum").asInt()).isEqualTo(10);
        assertThat(items.get(ids[0]).get("monitorName").asText()).isEqualTo("鲁A00001");
        assertThat(items.get(ids[1]).get("status").asInt()).isEqualTo(1);
        // the offline monitor comes last, named from its config
        assertThat(result.get("items").get(2).get("monitorId").asText()).isEqualTo(ids[2]);
        assertThat(items.get(ids[2]).get("status").asInt()).isEqualTo(2);
        assertThat(items.get(ids[2]).get("monitorName").asText()).isEqualTo("鲁A00003");
        assertThat(items.get(ids[2]).get("day").asText()).isEqualTo("20231116");
    }

    @Test
    void aPageBeyondTheOnlineMonitorsListsTheOfflineOnes() throws Exception {
        String[] ids = seedPlatformMonitors(day());
        String user = "user" + UUID.randomUUID();
        String assignment = UUID.randomUUID().toString();
        try (Jedis jedis = redis(10)) {
            jedis.set(user + "_zw_list", "[{\"id\":\"" + assignment + "\"}]");
            jedis.set(assignment + "_assignment_monitor_list", "[\"" + ids[0] + "\",\"" + ids[1] + "\",\"" + ids[2] + "\"]");
        }
        Map<String, Object> body = statisticQuery(user, ids[3], 0);
        // With one item per page, pages one and two hold a and b, so page three must reach past
        // them to the offline c.
        body.put("page", 3);
        body.put("pageSize", 1);

        JsonNode result = call("/positional/getMonitorPositionalNumStatisticByUserName", body);

        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(3);
        assertThat(result.get("items").get(0).get("monitorId").asText()).isEqualTo(ids[2]);
    }

    @Test
    void v1p1OfflineTypeListsOnlyTheOfflineMonitors() throws Exception {
        String[] ids = seedPlatformMonitors(day());
        String user = "user" + UUID.randomUUID();
        String group = UUID.randomUUID().toString();
        try (Jedis jedis = redis(10)) {
            // The v1p1 endpoint reads a different layout: a set of groups per user, a set of
            // monitors per group, and a hash of c's name, plate colour and org name.
            jedis.sadd("USER:GROUP:" + user, group);
            jedis.sadd("GROUP:MONITOR:" + group, ids[0], ids[1], ids[2]);
            jedis.hset("MONITOR:INFO:" + ids[2], "name", "鲁A00003");
            jedis.hset("MONITOR:INFO:" + ids[2], "plateColor", "2");
            jedis.hset("MONITOR:INFO:" + ids[2], "orgName", "二组");
        }

        JsonNode result = call("/positional/v1p1GetMonitorPositionalNumStatisticByUserName", statisticQuery(user, ids[3], 3));

        // Type 3 leaves out a and b, so c alone makes up both the total and the items.
        assertThat(result.get("pageInfo").get("total").asLong()).isEqualTo(1);
        JsonNode item = result.get("items").get(0);
        assertThat(item.get("monitorId").asText()).isEqualTo(ids[2]);
        assertThat(item.get("status").asInt()).isEqualTo(2);
        assertThat(item.get("monitorName").asText()).isEqualTo("鲁A00003");
        // groupName is filled from the hash's orgName field.
        assertThat(item.get("groupName").asText()).isEqualTo("二组");
    }
}
