/*
 * Seeds the monthly mileage tables, the month-by-day mileage table and the offline displacement
 * table, then checks the mileageInfo endpoints that sum, list and mark these rows. mileDay writes
 * the same value to DEVICE_MILE and MILEAGE and that value plus 1 to GPS_MILE, so each endpoint
 * can be checked for the column it reads. The offline test also updates rows through the two
 * handle endpoints and reads them back to see what is kept.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class MileageInfoJobTest extends JobTest {

    private static long day(int month, int day) {
        return LocalDate.of(2023, month, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * The table name is "MILEAGE_STATISTIC_2023" followed by the month as written, so it only
     * yields a yyyyMM suffix for months 10 to 12.
     */
    private void mileDay(String id, int month, int day, double deviceMile, long travelTime) {
        phoenix("UPSERT INTO MILEAGE_STATISTIC_2023" + month + " (MONITOR_ID, DAY, MONITOR_NAME, DEVICE_MILE, DEVICE_TRAVEL_TIME,"
            + " MILEAGE, GPS_MILE, START_TIME, END_TIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(id),
            day(month, day), "川A0001", deviceMile, travelTime, deviceMile, deviceMile + 1, day(month, day) + 3600, day(month, day) + 7200);
    }

    @Test
    void dayMilesOfTwoMonthsAreSummedAndListed() throws Exception {
        String id = UUID.randomUUID().toString();
        mileDay(id, 10, 31, 10.25, 100);
        mileDay(id, 11, 1, 2.5, 50);
        // 3 November lies outside the 30 Oct – 2 Nov range and must not be counted.
        mileDay(id, 11, 3, 99, 99);
        // the implementation reads its arguments as monitor ids, start date, end date
        JsonNode sum = call("/mileageInfo/getMileStatisticInfo", "monitorIds", id, "startTime", "20231030", "endTime", "20231102");
        // 10.25 + 2.5 = 12.75 is expected as 12.8, one decimal, and the travel times add to 100 +
        // 50 = 150.
        assertThat(sum.get(0).get("deviceMile").asDouble()).isEqualTo(12.8);
        assertThat(sum.get(0).get("deviceTravelTime").asLong()).isEqualTo(150);

        JsonNode daily = call("/mileageInfo/getDailyMileInfo", "monitorIds", id, "startTime", "20231030", "endTime", "20231102");
        // Only the two days that have rows are listed, not all four days of the range, and the 1
        // November row comes ahead of the 31 October one.
        assertThat(daily.get(0).get("detail")).hasSize(2);
        assertThat(daily.get(0).get("detail").get(0).get("day").asLong()).isEqualTo(day(11, 1));

        JsonNode month = call("/mileageInfo/listMonitorMonthEveryDayMile", "monitorId", id, "month", "202311");
        assertThat(month).hasSize(2);
        // The day comes back as yyyyMMdd text, and gpsMile is GPS_MILE, 99 + 1 = 100.
        assertThat(month.get(1).get("day").asText()).isEqualTo("20231103");
        assertThat(month.get(1).get("gpsMile").asDouble()).isEqualTo(100);

        JsonNode date = call("/mileageInfo/listMonitorDateMile", Map.of("monitorIds", id, "date", "20231101"));
        assertThat(date).hasSize(1);
        // The 2.5 is the MILEAGE column of the 1 November row.
        assertThat(date.get(0).get("mileage").asDouble()).isEqualTo(2.5);
        assertThat(date.get(0).get("monitorId").asText()).isEqualTo(id);
    }

    @Test
    void everyDayOfTheMonth() throws Exception {
        String id = UUID.randomUUID().toString();
        String group = UUID.randomUUID().toString();
        phoenix("UPSERT INTO MONITOR_MILE_MONTH (VEHICLE_ID, MONTH_DATE, MONITOR_NAME, GROUP_ID, GROUP_NAME, DAY1, DAY30)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(id), day(11, 1), "川A0002",
            UuidUtils.getBytesFromStr(group), "分组", 3.5, 1.5);
        JsonNode list = call("/mileageInfo/listMonitorMonthEveryDayGpsMile", Map.of("monitorIds", id, "month", "202311"));
        assertThat(list.get(0).get("groupId").asText()).isEqualTo(group);
        // November has 30 days, so DAY30 is the last entry at index 29; mileCount adds the filled
        // days, 3.5 + 1.5 = 5.0.
        assertThat(list.get(0).get("monthEveryDayMile")).hasSize(30);
        assertThat(list.get(0).get("monthEveryDayMile").get(29).asDouble()).isEqualTo(1.5);
        assertThat(list.get(0).get("mileCount").asDouble()).isEqualTo(5.0);
    }

    @Test
    void offlineMovesAreListedAndHandled() throws Exception {
        String id = UUID.randomUUID().toString();
        long end = LocalDateTime.of(2023, 11, 1, 10, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        String sql = "UPSERT INTO OFFLINE_DISPLACE_DETAIL (END_TIME, MONITOR_ID, MONITOR_NAME, START_TIME, DISPLACE_MILE,"
            + " START_LONLAT, END_LONLAT) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // This row qualifies: offline from 09:00 to 10:00 (3600 s ≥ 1800) and a move of 62340 ≥
        // 50000.
        phoenix(sql, end, UuidUtils.getBytesFromStr(id), "川A0003", end - 3600, 62340d, "0,0", "0,0");
        // too short a move and too short an offline time
        phoenix(sql, end + 10, UuidUtils.getBytesFromStr(id), "川A0003", end - 3600, 40000d, "0,0", "0,0");
        // Moves far enough (90000) but has been offline only 60 s, below 1800.
        phoenix(sql, end + 20, UuidUtils.getBytesFromStr(id), "川A0003", end - 60, 90000d, "0,0", "0,0");
        Map<String, Object> query = Map.of("monitorIds", id, "date", "20231101", "moveDistance", 50000, "offlineTime", 1800);

        JsonNode page = call("/mileageInfo/listMonitorDayOfflineMoveInfo", query);
        assertThat(page.get("items")).hasSize(1);
        // without moveDistance and offlineTime their least values, 50 km and 30 minutes, apply
        assertThat(call("/mileageInfo/listMonitorDayOfflineMoveInfo", Map.of("monitorIds", id, "date", "20231101"))
            .get("items")).hasSize(1);
        JsonNode move = page.get("items").get(0);
        // 62340 is shown as 62.3, the stored value divided by 1000 and rounded to one decimal; the
        // "0,0" end position is expected to show as "未定位".
        assertThat(move.get("displaceMile").asDouble()).isEqualTo(62.3);
        assertThat(move.get("startTime").asText()).isEqualTo("20231101090000");
        assertThat(move.get("endAddress").asText()).isEqualTo("未定位");
        // The key is the monitor id and END_TIME in epoch seconds joined by "_", the form that
        // batchHandleOfflineMoveInfo takes.
        assertThat(move.get("primaryKey").asText()).isEqualTo(id + "_" + end);

        // A single move is found by monitor id plus its end time as yyyyMMddHHmmss, here the same
        // 10:00 as end.
        call("/mileageInfo/handleOfflineMoveInfo", Map.of("monitorId", id, "offlineMoveEndTime", "20231101100000",
            "handleResult", "已处理", "remark", "备注"));
        move = call("/mileageInfo/listMonitorDayOfflineMoveInfo", query).get("items").get(0);
        assertThat(move.get("monitorProcess").asText()).isEqualTo("已处理");
        assertThat(move.get("remark").asText()).isEqualTo("备注");

        call("/mileageInfo/batchHandleOfflineMoveInfo", Map.of("primaryKeys", id + "_" + end, "handleResult", "误报"));
        move = call("/mileageInfo/listMonitorDayOfflineMoveInfo", query).get("items").get(0);
        assertThat(move.get("monitorProcess").asText()).isEqualTo("误报");
        // The batch call passes no remark, and the earlier remark is expected to stay.
        assertThat(move.get("remark").asText()).isEqualTo("备注");
    }
}
