/*
 * Job test of the online-vehicle count. A vehicle counts once if it has at least one POSITIONAL
 * row inside the time range, however many it has there.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;

import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class AdasOrgShowJobTest extends JobTest {

    private String vehicle(long... times) {
        String vehicleId = UUID.randomUUID().toString();
        for (long time : times) {
            phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, PLATE_NUMBER) VALUES (?, ?, ?)",
                UuidUtils.getBytesFromStr(vehicleId), time, "川A1");
        }
        return vehicleId;
    }

    @Test
    void vehiclesWithPositionsInTheRangeAreOnline() throws Exception {
        // Two positions in range, one in range, and one 10000 seconds before the start give 1 + 1
        // + 0 = 2, so a vehicle with two positions is counted only once.
        String twice = vehicle(1700000100L, 1700000200L);
        String once = vehicle(1700000300L);
        String before = vehicle(1699990000L);
        // the time range comes in as the first two request parameters
        int online = call("/adasOrgShow/getVehOnlineNumByUser", "timeStart", "1700000000", "timeEnd", "1700000500",
            "vids", twice, "vids", once, "vids", before).asInt();
        assertThat(online).isEqualTo(2);
    }
}
