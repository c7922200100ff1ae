/*
 * Checks the ADAS intelligent risk-management endpoints: listing risk events with names taken from
 * request parameters and Redis, and recording how an event, a risk and a media item were dealt
 * with. Events are upserted into RISK_EVENT through the event helper, Redis databases 10 and 11
 * are filled with vehicle and group data, and dealt rows are read back straight from Phoenix with
 * row. The listing test gives the two Redis sources different names, so each assertion shows which
 * source an endpoint reads.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.Jedis;

class AdasRiskManageIntelligenceJobTest extends JobTest {

    @Autowired
    @Qualifier("phoenixDataSource")
    private DataSource phoenixDataSource;

    /**
     * Reads exactly one row; queryForMap throws when the query returns no row or more than one, so
     * a missing write fails the test here.
     */
    private Map<String, Object> row(String sql, Object... args) {
        return new JdbcTemplate(phoenixDataSource).queryForMap(sql, args);
    }

    /**
     * Seeds one RISK_EVENT row for the vehicle at the given epoch-millisecond time and returns the
     * random UUID used as its ID; every other column is fixed, including EVENT_ID "6502" and
     * VEHICLE_STATUS 17.
     */
    private String event(String vehicleId, long time) {
        String eventId = UUID.randomUUID().toString();
        phoenix("UPSERT INTO RISK_EVENT (ID, VEHICLE_ID, BRAND, EVENT_ID, TIME, PIC_FLAG, RISK_LEVEL, RISK_TYPE, SPEED,"
                + " VIDEO_FLAG, VEHICLE_STATUS, LEVEL, PROTOCOL_TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(eventId), vehicleId, "川A12345", "6502", time, (byte) 1, (byte) 2, "1", 40.0,
            (byte) 0, 17, (byte) 1, 1);
        return eventId;
    }

    @Test
    void eventListsAreNewestFirstWithNamesFromTheParamsAndRedis() throws Exception {
        String vehicleId = UUID.randomUUID().toString();
        String groupId = UUID.randomUUID().toString();
        String older = event(vehicleId, 1700000000000L);
        String newer = event(vehicleId, 1700000600000L);
        // Both connections close before the calls; db10 holds a JSON vehicle entry pointing at the
        // group plus a MONITOR:INFO hash, db11 the group's name, and the two give different group
        // and purpose names.
        try (Jedis db10 = redis(10); Jedis db11 = redis(11)) {
            db10.set(vehicleId + "_vehicle_list", "{\"groupId\":\"" + groupId + "\",\"purposeCategory\":\"客运\"}");
            db11.set(groupId + "_group_name", "{\"name\":\"一车队\"}");
            db10.hset("MONITOR:INFO:" + vehicleId, "vehiclePurposeName", "货运");
            db10.hset("MONITOR:INFO:" + vehicleId, "orgName", "二车队");
        }

        // The trailing "6502", "前向碰撞" pair supplies the event name for that EVENT_ID, as the
        // eventName check shows; the newer event, ten minutes later, comes first.
        JsonNode list = call("/adasRiskManageIntelligence/getEventList", "eventIds", older, "eventIds", newer, "6502", "前向碰撞");
        assertThat(list).hasSize(2);
        assertThat(list.get(0).get("id").asText()).isEqualTo(newer);
        assertThat(list.get(0).get("eventName").asText()).isEqualTo("前向碰撞");
        // Group and purpose come from the db10 vehicle JSON and the db11 group name, not from the
        // MONITOR:INFO hash.
        assertThat(list.get(0).get("groupName").asText()).isEqualTo("一车队");
        assertThat(list.get(0).get("vehiclePurpose").asText()).isEqualTo("客运");
        // Only the start of vehicleStatus is checked; the seeded VEHICLE_STATUS is 17.
        assertThat(list.get(0).get("vehicleStatus").asText()).startsWith("ACC:打开,");

        JsonNode v1 = call("/adasRiskManageIntelligence/v1p1ListRiskEvent", "eventIds", older, "eventIds", newer);
        // Index 1 holds the older event, so this listing is also newest first, but its group and
        // purpose come from the MONITOR:INFO hash fields instead.
        assertThat(v1.get(1).get("id").asText()).isEqualTo(older);
        assertThat(v1.get(1).get("groupName").asText()).isEqualTo("二车队");
        assertThat(v1.get(1).get("vehiclePurpose").asText()).isEqualTo("货运");
    }

    @Test
    void dealingWritesTheEventTheRiskAndTheMedia() throws Exception {
        String eventId = event("veh", 1700000000000L);
        String driverId = UUID.randomUUID().toString();
        Map<String, Object> deal = new HashMap<>();
        // Event ids go in as UUID byte arrays here, unlike the string ids of the listing calls.
        deal.put("riskIdOrEventIds", Arrays.asList(UuidUtils.getBytesFromStr(eventId)));
        deal.put("status", 1);
        deal.put("name", "王五");
        deal.put("now", 1700000900000L);
        deal.put("riskResult", 2);
        deal.put("driverName", "李四");
        deal.put("driverId", driverId);
        deal.put("driverNumber", "D01");
        deal.put("tableName", "RISK_EVENT");
        call("/adasRiskManageIntelligence/saveRiskEventDealInfos", deal);
        Map<String, Object> dealtEvent = row("SELECT DEAL_STATUS, DEALER, DEAL_TIME, HANDLE_TYPE, DRIVER_ID FROM RISK_EVENT"
            + " WHERE ID = ?", UuidUtils.getBytesFromStr(eventId));
        // The column comes back as a Byte, and a Byte never equals an Integer, so the expected
        // value is cast.
        assertThat(dealtEvent.get("DEAL_STATUS")).isEqualTo((byte) 1);
        assertThat(dealtEvent.get("DEALER")).isEqualTo("王五");
        assertThat(dealtEvent.get("DEAL_TIME")).isEqualTo(1700000900000L);
        // For this request the handle type written is "不做处理"; the dealer name goes to DEALER and
        // now to DEAL_TIME.
        assertThat(dealtEvent.get("HANDLE_TYPE")).isEqualTo("不做处理");
        assertThat((byte[]) dealtEvent.get("DRIVER_ID")).isEqualTo(UuidUtils.getBytesFromStr(driverId));

        // No RISK row is seeded for this id, so the row read below exists only because
        // saveRiskDealInfos wrote it.
        String riskId = UUID.randomUUID().toString();
        Map<String, Object> dealInfo = new HashMap<>();
        dealInfo.put("riskId", riskId);
        dealInfo.put("dealer", "王五");
        dealInfo.put("riskResult", 1);
        dealInfo.put("handleType", "语音提醒");
        dealInfo.put("warnStatus", 1);
        dealInfo.put("driverName", "");
        // The map is sent together with now as a separate parameter, and now comes back as
        // FILE_TIME.
        call("/adasRiskManageIntelligence/saveRiskDealInfos", dealInfo, "now", "1700000900000");
        Map<String, Object> risk = row("SELECT STATUS, DEAL_ID, DEAL_TIME, FILE_TIME, WARN_STATUS0, DRIVER_NAMES FROM RISK"
            + " WHERE ID = ?", UuidUtils.getBytesFromStr(riskId));
        // The status written is 6 although the request has no status field, and the dealer name
        // lands in DEAL_ID.
        assertThat(risk.get("STATUS")).isEqualTo((byte) 6);
        assertThat(risk.get("DEAL_ID")).isEqualTo("王五");
        assertThat(risk.get("FILE_TIME")).isEqualTo(1700000900000L);
        assertThat(risk.get("WARN_STATUS0")).isEqualTo((byte) 1);
        // a blank driver name writes no driver columns
        assertThat(risk.get("DRIVER_NAMES")).isNull();

        // As with the risk, no RISK_MEDIA row is seeded; the call must create it from mediaIds and
        // the string parameters.
        String mediaId = UUID.randomUUID().toString();
        call("/adasRiskManageIntelligence/saveRiskMediaDealInfos", "mediaIds", mediaId, "status", "1", "name",
            "王五", "riskResult", "2", "driverName", "李四");
        Map<String, Object> media = row("SELECT DEAL_STATUS, DEALER, RESULT, DRIVER_NAME FROM RISK_MEDIA WHERE ID = ?",
            UuidUtils.getBytesFromStr(mediaId));
        assertThat(media.get("DEAL_STATUS")).isEqualTo((byte) 1);
        assertThat(media.get("DEALER")).isEqualTo("王五");
        // The string "2" sent as riskResult is stored in RESULT as a byte.
        assertThat(media.get("RESULT")).isEqualTo((byte) 2);
        assertThat(media.get("DRIVER_NAME")).isEqualTo("李四");
    }
}
