/*
 * Checks the shift report. One vehicle makes two jumps of about 8.8 km in 10 s each, and another
 * moves about 88 m per 10 s. The report gives one row per vehicle with its shift count, and the
 * jumping vehicle comes first.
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

class ShiftDataReportServiceJobTest extends JobTest {

    /**
     * All columns are fixed except longitude, so each step's length follows from the change in
     * longitude at latitude 37.8. The upload time is the vehicle time plus 5 s.
     */
    private void position(String monitorId, long vtime, String longitude) {
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, ASSIGNMENT_NAME, VEHICLE_TYPE, UPLOAD_TIME,"
                + " LONGTITUDE, LATITUDE, HEIGHT, SPEED, ANGLE) VALUES (?, ?, '晋A00007', '四组', '货车', ?, ?, '37.8', '800', '60', '90')",
            UuidUtils.getBytesFromStr(monitorId), vtime, String.valueOf(vtime + 5), longitude);
    }

    @Test
    void twoImpossibleJumpsInARowCountAsOneShift() throws Exception {
        String jumping = UUID.randomUUID().toString();
        String steady = UUID.randomUUID().toString();
        long t = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        // about 8.8 km in 10 s, twice
        position(jumping, t, "112.0");
        position(jumping, t + 10, "112.1");
        position(jumping, t + 20, "112.2");
        // about 88 m in 10 s
        position(steady, t, "112.000");
        position(steady, t + 10, "112.001");
        position(steady, t + 20, "112.002");

        // The steady vehicle is listed first here, so the row order asserted below is not simply
        // the input order.
        JsonNode rows = call("/shiftDataReport/listMonitorShiftData", "monitorIds", steady + "," + jumping,
            "startTime", "20231009000000", "endTime", "20231009235959");

        assertThat(rows).hasSize(2);
        assertThat(rows.get(0).get("monitorId").asText()).isEqualTo(jumping);
        // Two jumps back to back count as one shift, not two.
        assertThat(rows.get(0).get("shiftCount").asInt()).isEqualTo(1);
        assertThat(rows.get(0).get("monitorName").asText()).isEqualTo("晋A00007");
        assertThat(rows.get(0).get("objectType").asText()).isEqualTo("货车");
        assertThat(rows.get(1).get("monitorId").asText()).isEqualTo(steady);
        // A vehicle with no jump still gets a row, with a count of 0.
        assertThat(rows.get(1).get("shiftCount").asInt()).isEqualTo(0);
    }
}
