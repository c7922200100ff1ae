/*
 * Checks the /sichuanUnusualMove endpoints, which count ALARM_HANDLE alarms of types 7703 and 7702
 * per org and per monitor within a yyyyMMddHHmmss range. The org count reaches the monitors
 * through the database 10 sets that lead from user and org to group and from group to monitor. The
 * monitor count takes comma-joined ids directly.
 */
package com.zw.dataservice.service.alarm.sichuan;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.Jedis;

class SichuanUnusualMoveJobTest extends JobTest {

    /**
     * Alarm times are epoch milliseconds; GROUP_ID_STR carries the org id and GROUP_NAME its name.
     */
    private static final String ALARM = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, PLATE_NUMBER, "
        + "PLATE_COLOR, VEHICLE_TYPE, GROUP_ID_STR, GROUP_NAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    /** 2023-11-01 01:00:00 UTC in milliseconds. */
    private static final long ONE_AM = 1698800400000L;

    @Test
    void unusualMovesAreCountedPerOrgOfTheUsersMonitorsAndPerMonitor() throws Exception {
        String user = "user-" + UUID.randomUUID();
        String orgId = UUID.randomUUID().toString();
        String groupId = UUID.randomUUID().toString();
        String first = UUID.randomUUID().toString();
        String second = UUID.randomUUID().toString();
        // The org statistic finds its monitors by joining the user's groups and the org's groups,
        // then reading each group's monitors.
        try (Jedis jedis = redis(10)) {
            jedis.sadd("USER:GROUP:" + user, groupId);
            jedis.sadd("ORGANIZATION:GROUP:" + orgId, groupId);
            jedis.sadd("GROUP:MONITOR:" + groupId, first, second);
        }
        byte[] firstId = UuidUtils.getBytesFromStr(first);
        byte[] secondId = UuidUtils.getBytesFromStr(second);
        phoenix(ALARM, firstId, ONE_AM, 7703, "川G00001", "2", "客车", orgId, "企业丙");
        phoenix(ALARM, firstId, ONE_AM + 60_000L, 7702, "川G00001", "1", "客车", orgId, "企业丙");
        phoenix(ALARM, secondId, ONE_AM, 7703, "川G00002", "2", "客车", orgId, "企业丙");
        // not an unusual move, and one outside the time range
        phoenix(ALARM, secondId, ONE_AM, 1, "川G00002", "2", "客车", orgId, "企业丙");
        // 86,400,000 ms is one day later, which falls outside a range ending at 20231101235959.
        phoenix(ALARM, secondId, ONE_AM + 86_400_000L, 7702, "川G00002", "2", "客车", orgId, "企业丙");

        JsonNode orgs = call("/sichuanUnusualMove/listOrgUnusualMoveStatistic", Map.of("userName", user,
            "organizationIds", orgId, "startTime", "20231101000000", "endTime", "20231101235959"));
        assertThat(orgs).hasSize(1);
        assertThat(orgs.get(0).get("orgId").asText()).isEqualTo(orgId);
        // orgName is taken from the alarms' GROUP_NAME.
        assertThat(orgs.get(0).get("orgName").asText()).isEqualTo("企业丙");
        // The two 7703 alarms land in mountainRoadForbid and the one 7702 alarm in
        // passengerVehicleForbid; the type-1 row and the next-day row are not counted.
        assertThat(orgs.get(0).get("mountainRoadForbid").asInt()).isEqualTo(2);
        assertThat(orgs.get(0).get("passengerVehicleForbid").asInt()).isEqualTo(1);
        assertThat(orgs.get(0).get("total").asInt()).isEqualTo(3);

        JsonNode monitors = call("/sichuanUnusualMove/listMonitorUnusualMoveStatistic", Map.of("monitorIds",
            first + "," + second, "startTime", "20231101000000", "endTime", "20231101235959"));
        assertThat(monitors).hasSize(2);
        JsonNode top = monitors.get(0);
        // The first monitor, with two alarms, comes first.
        assertThat(top.get("monitorId").asText()).isEqualTo(first);
        assertThat(top.get("total").asInt()).isEqualTo(2);
        // plate colour of the latest alarm
        assertThat(top.get("plateColor").asInt()).isEqualTo(1);
        assertThat(top.get("plateColorStr").asText()).isEqualTo("蓝色");
        // The second monitor has only its 7703 alarm in range.
        assertThat(monitors.get(1).get("mountainRoadForbid").asInt()).isEqualTo(1);
        assertThat(monitors.get(1).get("passengerVehicleForbid").asInt()).isEqualTo(0);
    }
}
