/*
 * Checks the IO sensor list. The test stores an address in POSITION_INFO and writes three
 * POSITIONAL rows for one monitor, and it expects only the two rows that carry IO_ONE, newest
 * first. The row at 104.065735,30.659462 gets the address stored for 104.065,30.659, and the row
 * at 0.0,0.0 gets the placeholder. A second test sends a monitorId that is not a UUID and expects
 * a 400 answer.
 */
package com.zw.dataservice.service.sensor.io;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class IoStatisticsJobTest extends JobTest {

    private static final long T = 1796112000L; // 2026-12-01 08:00:00 UTC

    @Test
    void listsRowsNewestFirstWithTheStoredAddressOfTheirPoint() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // The address entry is keyed by float coordinates with three decimals, while the
        // positional row below carries six; the test expects the report to find this entry for
        // that point.
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            104.065f, 30.659f, "四川省成都市青羊区");
        String sql = "UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS, LONGTITUDE, LATITUDE, IO_ONE)"
            + " VALUES (?, ?, ?, ?, ?, ?)";
        phoenix(sql, id, T, "1", "104.065735", "30.659462", 1);
        // T + 10 is the newest row with IO data, so it comes first with vtimeStr 20261201080010.
        phoenix(sql, id, T + 10, "0", "0.0", "0.0", 0);
        // no IO sensor
        phoenix(sql, id, T + 5, "0", "0.0", "0.0", null);
        JsonNode rows = call("/ioStatistics/listIoSensorInfo",
            Map.of("monitorId", monitorId, "startTime", "20261201000000", "endTime", "20261201235959"));
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("vtimeStr").asText()).isEqualTo("20261201080010");
        assertThat(rows.get(0).get("address").asText()).isEqualTo("未定位");
        // An ioOne of 0 is still a value, so this row stays in the list; only the row with a null
        // IO_ONE is dropped.
        assertThat(rows.get(0).get("ioOne").asText()).isEqualTo("0");
        assertThat(rows.get(1).get("ioOne").asInt()).isEqualTo(1);
        assertThat(rows.get(1).get("address").asText()).isEqualTo("四川省成都市青羊区");
        assertThat(rows.get(1).get("acc").asInt()).isEqualTo(1);
        // positionCoordinates joins the stored longitude and latitude strings with a comma and
        // keeps all six decimals.
        assertThat(rows.get(1).get("positionCoordinates").asText()).isEqualTo("104.065735,30.659462");
    }

    @Test
    void aMonitorIdThatIsNoUuidIsABadRequest() throws Exception {
        // The JSON body supplies every field, so the 400 can only come from the format of
        // monitorId.
        mvc.perform(post("/ioStatistics/listIoSensorInfo").contentType(MediaType.APPLICATION_JSON)
                .content("{\"monitorId\":\"abc\",\"startTime\":\"20261201000000\",\"endTime\":\"20261201235959\"}"))
            .andExpect(status().isBadRequest());
    }
}
