/*
 * Checks the abnormal-trajectory listing. Three vehicles get five positions each, 1000 s apart,
 * that differ only in longitude, and only the vehicle with one long jump comes back, as a single
 * loss. The drifting vehicle shows that one far-off point between near ones gives no row, and the
 * steady vehicle shows that short steps give none either.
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

class AbnormalTrajectoryReportServiceJobTest extends JobTest {

    /**
     * Writes one position row. Latitude, speed and the other columns are fixed, so the distance
     * between two points comes from the longitude alone. The upload time is the vehicle time plus
     * 5 s, stored as text.
     */
    private void position(String monitorId, long vtime, String longitude) {
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER, ASSIGNMENT_NAME, VEHICLE_TYPE, UPLOAD_TIME,"
                + " LONGTITUDE, LATITUDE, HEIGHT, SPEED, ANGLE) VALUES (?, ?, '晋A00008', '五组', '货车', ?, ?, '37.8', '800', '60', '90')",
            UuidUtils.getBytesFromStr(monitorId), vtime, String.valueOf(vtime + 5), longitude);
    }

    @Test
    void aGapOverTenKilometresIsALoss() throws Exception {
        String lossy = UUID.randomUUID().toString();
        String steady = UUID.randomUUID().toString();
        String drifting = UUID.randomUUID().toString();
        // Epoch seconds, since VTIME is written in seconds here; the query window below spans the
        // whole of that local day.
        long t = LocalDateTime.of(2023, 10, 9, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        // about 17.6 km in 1000 s, then short steps (88 m of continuous track in all: 0.50 % written "#.00")
        String[] lossyTrack = {"112.0", "112.2", "112.201", "112.202", "112.203"};
        String[] steadyTrack = {"112.0", "112.001", "112.002", "112.003", "112.004"};
        // one point 88 km off between steady ones is a drift, left out, and no loss
        String[] driftingTrack = {"112.0", "112.001", "113.0", "112.002", "112.003"};
        for (int i = 0; i < 5; i++) {
            position(lossy, t + i * 1000L, lossyTrack[i]);
            position(steady, t + i * 1000L, steadyTrack[i]);
            position(drifting, t + i * 1000L, driftingTrack[i]);
        }

        JsonNode rows = call("/abnormalTrajectoryReport/listAbnormalTrajectory", "monitorIds", lossy + "," + steady + "," + drifting,
            "startTime", "20231009000000", "endTime", "20231009235959");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(lossy);
        assertThat(row.get("monitorName").asText()).isEqualTo("晋A00008");
        assertThat(row.get("lostCount").asInt()).isEqualTo(1);
        // The loss runs from the point before the jump to the point after it, 1000 s later.
        assertThat(row.get("lostStartTime").asLong()).isEqualTo(t);
        assertThat(row.get("lostEndTime").asLong()).isEqualTo(t + 1000);
        // Locations read as longitude, then latitude, as the strings were stored.
        assertThat(row.get("lostStartLocation").asText()).isEqualTo("112.0,37.8");
        assertThat(row.get("lostEndLocation").asText()).isEqualTo("112.2,37.8");
        assertThat(row.get("completeRate").asText()).isEqualTo(".50");
    }
}
