/*
 * Checks the location-qualified-rate report. One vehicle sends a single normal position; another
 * sends one normal, one too fast and one with a far-off longitude. The report counts each
 * vehicle's qualified positions as a percentage, and the vehicle with the most unqualified
 * positions comes first.
 */
package com.zw.dataservice.service.supervise.v2013.shanxi;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class LocationQualifiedRateReportServiceJobTest extends JobTest {

    /**
     * Uses the same fixed columns as the other position helpers, except that speed is also a
     * parameter, so a point can fail either on speed or on where it is.
     */
    private void position(String monitorId, long vtime, String longitude, String speed) {
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, ASSIGNMENT_NAME, VEHICLE_TYPE, UPLOAD_TIME,"
                + " LONGTITUDE, LATITUDE, HEIGHT, SPEED, ANGLE) VALUES (?, ?, '晋A00006', '三组', '货车', ?, ?, '37.8', '800', ?, '90')",
            UuidUtils.getBytesFromStr(monitorId), vtime, String.valueOf(vtime + 5), longitude, speed);
    }

    @Test
    void rateOfQualifiedPositionsPerVehicleMostUnqualifiedFirst() throws Exception {
        String good = UUID.randomUUID().toString();
        String bad = UUID.randomUUID().toString();
        long t = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        position(good, t, "112.5", "60");
        position(bad, t, "112.5", "60");
        // too fast, and outside China
        position(bad, t + 30, "112.5", "200");
        position(bad, t + 60, "150.1", "60");

        // Both ids go in one comma-joined value under the monitorIs key.
        JsonNode rows = call("/locationQualifiedRateReport/getLocationQualifiedRateInfo",
            "monitorIs", good + "," + bad, "startTime", "20231009000000", "endTime", "20231009235959");

        assertThat(rows).hasSize(2);
        JsonNode first = rows.get(0);
        assertThat(first.get("monitorId").asText()).isEqualTo(bad);
        assertThat(first.get("monitorName").asText()).isEqualTo("晋A00006");
        assertThat(first.get("objectType").asText()).isEqualTo("货车");
        assertThat(first.get("totalCount").asInt()).isEqualTo(3);
        assertThat(first.get("unqualifiedCount").asInt()).isEqualTo(2);
        // One qualified position out of three: 1 / 3 gives 33.33, kept to two decimals.
        assertThat(first.get("qualifiedRate").asDouble()).isEqualTo(33.33);
        JsonNode second = rows.get(1);
        assertThat(second.get("monitorId").asText()).isEqualTo(good);
        assertThat(second.get("unqualifiedCount").asInt()).isEqualTo(0);
        // One qualified position out of one gives 100.0.
        assertThat(second.get("qualifiedRate").asDouble()).isEqualTo(100.0);
    }
}
