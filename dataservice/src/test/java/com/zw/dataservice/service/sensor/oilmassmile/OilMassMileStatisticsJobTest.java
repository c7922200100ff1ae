/*
 * Checks the monthly fuel and mileage sum. The data sit in one OIL_MASS_MILE table for each yyyyMM
 * month. The report reads each month from start to end, keeps the days inside the range and
 * returns one summed row per monitor.
 */
package com.zw.dataservice.service.sensor.oilmassmile;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class OilMassMileStatisticsJobTest extends JobTest {

    @Test
    void sumsTheDaysOfEveryMonthOfTheRange() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // %s takes the month as yyyyMM, forming the table name the report reads for that month.
        String sql = "UPSERT INTO OIL_MASS_MILE_%s (MONITOR_ID, DAY, MONITOR_NAME, GROUP_NAME, GPS_MILE, OIL_TANK, FUEL_AMOUNT)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)";
        phoenix(String.format(sql, "202611"), id, 1794700800L, "川A00002", "一组", 10.04, 50.0, 1.04); // 2026-11-15
        phoenix(String.format(sql, "202612"), id, 1796428800L, "川A00002", "一组", 20.1, 40.0, 1.04);  // 2026-12-05
        // after the end of the range
        phoenix(String.format(sql, "202612"), id, 1796947200L, "川A00002", "一组", 99.0, 1.0, 1.0);    // 2026-12-11
        // the range starts in October, whose table does not exist: that month is skipped
        JsonNode rows = call("/oilMassMileStatistics/listOilMassMileStatistics",
            Map.of("monitorIds", monitorId, "startTime", "20261020000000", "endTime", "20261210000000"));
        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorStrId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("川A00002");
        assertThat(row.get("groupName").asText()).isEqualTo("一组");
        // Sums are rounded to one decimal: 10.04 + 20.1 = 30.14 gives 30.1, and the fuel amounts
        // 1.04 + 1.04 = 2.08 give 2.1.
        assertThat(row.get("gpsMile").asDouble()).isEqualTo(30.1);
        // The two tank values in range add up to 50 + 40 = 90; the 99/1.0 row after the range is
        // not included.
        assertThat(row.get("oilTank").asDouble()).isEqualTo(90.0);
        assertThat(row.get("fuelAmount").asDouble()).isEqualTo(2.1);
        // No spill column was written, so fuelSpill is null rather than 0.
        assertThat(row.get("fuelSpill").isNull()).isTrue();
    }
}
