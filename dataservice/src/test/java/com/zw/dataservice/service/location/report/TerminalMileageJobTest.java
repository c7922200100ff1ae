/*
 * Seeds daily GPS, travel and idle mileage into the monthly mileage tables and checks that the
 * terminal mileage report counts as abnormal the GPS mileage that travel and idle mileage do not
 * account for. getMileageReport sums over the range per monitor, and getMileDetailReport lists one
 * row per day.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TerminalMileageJobTest extends JobTest {

    private static long day(int month, int day) {
        return LocalDate.of(2023, month, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * gpsMile goes to GPS_MILE, travelMile to DEVICE_MILE and idleMile to DEVICE_DOWN_MILE.
     */
    private void mileDay(String id, int month, int day, double gpsMile, double travelMile, double idleMile) {
        phoenix("UPSERT INTO MILEAGE_STATISTIC_2023" + month + " (MONITOR_ID, DAY, GPS_MILE, DEVICE_MILE, DEVICE_DOWN_MILE)"
            + " VALUES (?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(id), day(month, day), gpsMile, travelMile, idleMile);
    }

    @Test
    void abnormalMileIsWhatTravelAndIdleDoNotExplain() throws Exception {
        String id = UUID.randomUUID().toString();
        String idle = UUID.randomUUID().toString();
        mileDay(id, 10, 31, 10, 6, 1.5);
        mileDay(id, 11, 1, 20, 15, 1);
        // the implementation reads its arguments as monitor ids, start time, end time
        JsonNode report = call("/terminalMileage/getMileageReport", "monitorIds", idle + "," + id, "startTime", "20231031000000",
            "endTime", "20231101235959");
        // idle has no rows but is still listed, with 0, after id even though it is passed first.
        assertThat(report).hasSize(2);
        assertThat(report.get(0).get("monitorId").asText()).isEqualTo(id);
        assertThat(report.get(0).get("totalMile").asDouble()).isEqualTo(30.0);
        // Totals are GPS 10 + 20 = 30, and abnormal is (10 − 6 − 1.5) + (20 − 15 − 1) = 2.5 + 4 =
        // 6.5.
        assertThat(report.get(0).get("abnormalMile").asDouble()).isEqualTo(6.5);
        assertThat(report.get(1).get("totalMile").asDouble()).isEqualTo(0.0);

        JsonNode detail = call("/terminalMileage/getMileDetailReport", "monitorId", id, "startTime", "20231030000000",
            "endTime", "20231101235959");
        // The range starts 30 October, a day with no row, which is listed as a 0.0 row ahead of
        // the two seeded days.
        assertThat(detail).hasSize(3);
        assertThat(detail.get(0).get("totalMile").asDouble()).isEqualTo(0.0);
        assertThat(detail.get(1).get("day").asLong()).isEqualTo(day(10, 31));
        // 31 October on its own: 10 − 6 − 1.5 = 2.5.
        assertThat(detail.get(1).get("abnormalMile").asDouble()).isEqualTo(2.5);
        assertThat(detail.get(2).get("travelMile").asDouble()).isEqualTo(15.0);
    }
}
