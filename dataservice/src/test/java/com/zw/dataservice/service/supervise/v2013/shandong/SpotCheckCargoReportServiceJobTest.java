/*
 * Tests the cargo spot-check list at one query time. Going by the test name, a monitor is online
 * only with a POSITIONAL row in the five minutes before that time: a point 1 minute before counts
 * and one 10 minutes before does not. Alarms from ALARM_HANDLE are taken across the whole day and
 * filtered by the requested alarmTypes. Positions are keyed in epoch seconds and alarms in epoch
 * milliseconds.
 */
package com.zw.dataservice.service.supervise.v2013.shandong;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class SpotCheckCargoReportServiceJobTest extends JobTest {

    /**
     * Epoch milliseconds in the default zone; divided by 1000 where VTIME needs seconds.
     */
    private static long epochMs(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    void onlineOnlyWithAPositionInTheLastFiveMinutesAndAlarmsOfTheDay() throws Exception {
        String online = UUID.randomUUID().toString();
        String offline = UUID.randomUUID().toString();
        LocalDateTime query = LocalDateTime.of(2023, 10, 9, 12, 0, 0);
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, LONGTITUDE, LATITUDE, ADDRESS, RECORDER_SPEED) VALUES (?, ?, ?, ?, ?, ?)";
        phoenix(sql, UuidUtils.getBytesFromStr(online), epochMs(query.minusMinutes(1)) / 1000, "117.1", "36.6", "济南市历下区", "55");
        // ten minutes before the query time: outside the window
        phoenix(sql, UuidUtils.getBytesFromStr(offline), epochMs(query.minusMinutes(10)) / 1000, "117.1", "36.6", "济南市", "40");
        String alarm = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE) VALUES (?, ?, ?)";
        // Types 1 and 3 are requested and set speedFlag and otherAlarm; type 7 is not in
        // alarmTypes and leaves no trace.
        phoenix(alarm, UuidUtils.getBytesFromStr(online), epochMs(query.withHour(8)), 1);
        phoenix(alarm, UuidUtils.getBytesFromStr(online), epochMs(query.withHour(9)), 3);
        phoenix(alarm, UuidUtils.getBytesFromStr(online), epochMs(query.withHour(10)), 7);
        // This type 2 alarm is at 23:00, after the 12:00 query time, yet it still sets fatigueFlag
        // because the whole day counts.
        phoenix(alarm, UuidUtils.getBytesFromStr(offline), epochMs(query.withHour(23)), 2);

        JsonNode rows = call("/spotCheckCargoReport/listSpotCheckData", "monitorIds", online + "," + offline,
            "startTime", "20231009120000", "alarmTypes", "1,2,3");

        // The rows follow the order of monitorIds.
        assertThat(rows).hasSize(2);
        JsonNode first = rows.get(0);
        assertThat(first.get("monitorId").asText()).isEqualTo(online);
        assertThat(first.get("onlineFlag").asText()).isEqualTo("1");
        assertThat(first.get("address").asText()).isEqualTo("济南市历下区");
        assertThat(first.get("recorderSpeed").asText()).isEqualTo("55");
        assertThat(first.get("speedFlag").asText()).isEqualTo("1");
        assertThat(first.get("fatigueFlag").asText()).isEqualTo("0");
        assertThat(first.get("otherAlarm").asText()).isEqualTo("3");
        JsonNode second = rows.get(1);
        assertThat(second.get("monitorId").asText()).isEqualTo(offline);
        assertThat(second.get("onlineFlag").asText()).isEqualTo("0");
        // The offline monitor gets an empty address and, with no other alarm, an empty otherAlarm.
        assertThat(second.get("address").asText()).isEmpty();
        assertThat(second.get("fatigueFlag").asText()).isEqualTo("1");
        assertThat(second.get("otherAlarm").asText()).isEmpty();
    }
}
