/*
 * Tests the travel-mileage reports: range sums from the daily TRAVEL_STATISTIC_202310 table, trip
 * lists from TRAVEL_DETAIL_202310 and point lists from POSITIONAL. Trip times are written in epoch
 * milliseconds, while day keys and positions use epoch seconds. Several checks show how the
 * responses convert and round these values.
 */
package com.zw.dataservice.service.supervise.v2013.jtt;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class TravelMileReportJobTest extends JobTest {

    /**
     * Epoch milliseconds for an hour of October 2023 in the default zone, the unit of START_TIME
     * and END_TIME in the trip table.
     */
    private static long millis(int day, int hour) {
        return LocalDateTime.of(2023, 10, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    void mileageDataSumsTheDays() throws Exception {
        String a = UUID.randomUUID().toString();
        String sql = "UPSERT INTO TRAVEL_STATISTIC_202310 (MONITOR_ID, DAY, MONITOR_NAME, SIGN_COLOR, GROUP_NAME, ASSIGNMENT_NAME,"
            + " OBJECT_TYPE, DEVICE_MILE, SENSOR_MILE, DEVICE_DURATION, SENSOR_DURATION, DEVICE_TRAVEL_NUM, SENSOR_TRAVEL_NUM,"
            + " OIL_WEAR) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(a);
        phoenix(sql, id, LocalDate.of(2023, 10, 10).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), "川H0", "1", "六队",
            "分组H", "货车", 1.234, 1.0, 600L, 500L, 2, 1, 1.111);
        phoenix(sql, id, LocalDate.of(2023, 10, 11).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), "川H1", "2", "六队",
            "分组H", "货车", 2.345, null, 900L, null, 3, null, null);
        JsonNode result = call("/travelMileReport/getMileageData", "monitorIds", a,
            "startTime", "20231010", "endTime", "20231011");
        assertThat(result).hasSize(1);
        JsonNode row = result.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(a);
        // The name and sign colour come from the later day, 11 October.
        assertThat(row.get("monitorName").asText()).isEqualTo("川H1");
        assertThat(row.get("signColor").asText()).isEqualTo("2");
        // 1.234+2.345 = 3.579 is given to two decimals as 3.58, and oil wear 1.111 as 1.11; day
        // 11's null sensor values add nothing, leaving 1.0, 500 and 1.
        assertThat(row.get("deviceMile").asDouble()).isEqualTo(3.58);
        assertThat(row.get("sensorMile").asDouble()).isEqualTo(1.0);
        assertThat(row.get("deviceDuration").asLong()).isEqualTo(1500L);
        assertThat(row.get("sensorDuration").asLong()).isEqualTo(500L);
        assertThat(row.get("deviceTravelNum").asInt()).isEqualTo(5);
        assertThat(row.get("sensorTravelNum").asInt()).isEqualTo(1);
        // a day without OIL_WEAR (no oil sensor) counts as 0
        assertThat(row.get("oilWear").asDouble()).isEqualTo(1.11);
    }

    @Test
    void travelDetailKeepsTheTripsOfTheQueryType() throws Exception {
        String a = UUID.randomUUID().toString();
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            117.321f, 31.877f, "安徽省合肥市蜀山区");
        String sql = "UPSERT INTO TRAVEL_DETAIL_202310 (MONITOR_ID, SENSOR_FLAG, START_TIME, END_TIME, MONITOR_NAME,"
            + " ACCUMULATED_MILE, DURATION, TOTAL_MILE, START_LOCATION, END_LOCATION, TOTAL_OIL_WEAR)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(a);
        // The 14:00 trip is written first; type 1 keeps only the two trips with SENSOR_FLAG 1 and
        // lists them oldest first.
        phoenix(sql, id, 1, millis(10, 14), millis(10, 15), "川J1", 20.26, 3600000L, null, "117.321,31.877", "0.0,0.0", 1.55);
        phoenix(sql, id, 1, millis(10, 9), millis(10, 10), "川J1", 5.0, 3600000L, 8.04, "0.0,0.0", "117.321,31.877", null);
        // This SENSOR_FLAG 0 trip must be left out of a type 1 query.
        phoenix(sql, id, 0, millis(10, 11), millis(10, 12), "川J1", 7.0, 3600000L, 7.0, "0.0,0.0", "0.0,0.0", 0.0);
        JsonNode result = call("/travelMileReport/getTravelDetail", "monitorId", a,
            "startTime", "20231010000000", "endTime", "20231010235959", "type", "1");
        assertThat(result).hasSize(2);
        JsonNode first = result.get(0);
        assertThat(first.get("monitorId").asText()).isEqualTo(a);
        // startDateTime is the stored epoch milliseconds, returned as text.
        assertThat(first.get("startDateTime").asText()).isEqualTo(String.valueOf(millis(10, 9)));
        // TOTAL_MILE 8.04 is given to one decimal as 8.0 and the null oil wear as 0.0; the
        // "0.0,0.0" start gives 未定位, while the end's coordinates match POSITION_INFO.
        assertThat(first.get("totalMile").asDouble()).isEqualTo(8.0);
        assertThat(first.get("totalOilWear").asDouble()).isEqualTo(0.0);
        assertThat(first.get("startAddress").asText()).isEqualTo("未定位");
        assertThat(first.get("endAddress").asText()).isEqualTo("安徽省合肥市蜀山区");
        JsonNode second = result.get(1);
        // 20.26 → 20.3 and 1.55 → 1.6; the null TOTAL_MILE becomes 0.0, and duration stays in
        // milliseconds, as text.
        assertThat(second.get("accumulatedMile").asDouble()).isEqualTo(20.3);
        assertThat(second.get("totalMile").asDouble()).isEqualTo(0.0);
        assertThat(second.get("totalOilWear").asDouble()).isEqualTo(1.6);
        assertThat(second.get("duration").asText()).isEqualTo("3600000");
    }

    @Test
    void positionalDetailReadsTheAccBit() throws Exception {
        String a = UUID.randomUUID().toString();
        long t0 = LocalDateTime.of(2023, 10, 10, 8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        byte[] id = UuidUtils.getBytesFromStr(a);
        // Only VEHICLE_ID, VTIME and STATUS are set for these points.
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS) VALUES (?, ?, ?)", id, t0, "3");
        phoenix("UPSERT INTO POSITIONAL (VEHICLE_ID, VTIME, STATUS) VALUES (?, ?, ?)", id, t0 + 30, "2");
        JsonNode result = call("/travelMileReport/findPositionalDetail", "monitorId", a,
            "startTime", "20231010000000", "endTime", "20231010235959");
        assertThat(result).hasSize(2);
        assertThat(result.get(0).get("status").asText()).isEqualTo("3");
        // accStatus follows the lowest bit of STATUS: 3 has it set and gives 1, while 2 has it
        // clear and gives 0.
        assertThat(result.get(0).get("accStatus").asInt()).isEqualTo(1);
        assertThat(result.get(1).get("accStatus").asInt()).isEqualTo(0);
    }

    @Test
    void singleMonitorMileageDataHasOneEntryPerDayOfGpsAndSensorTrips() throws Exception {
        String a = UUID.randomUUID().toString();
        String sql = "UPSERT INTO TRAVEL_DETAIL_202310 (MONITOR_ID, SENSOR_FLAG, START_TIME, MONITOR_NAME, DURATION,"
            + " TOTAL_MILE, TOTAL_OIL_WEAR) VALUES (?, ?, ?, ?, ?, ?, ?)";
        byte[] id = UuidUtils.getBytesFromStr(a);
        // On 10 October there are two GPS trips (flag 0) and one sensor trip (flag 1); 11 October
        // has a single sensor trip with no mileage.
        phoenix(sql, id, 0, millis(10, 9), "川K1", 3600500L, 10.25, null);
        phoenix(sql, id, 0, millis(10, 14), "川K1", 1800000L, 5.1, 3.0);
        phoenix(sql, id, 1, millis(10, 9), "川K1", 3600000L, 9.9, 1.255);
        phoenix(sql, id, 1, millis(11, 8), "川K1", 600000L, null, null);
        JsonNode result = call("/travelMileReport/getSingleMonitorMileageData", "monitorIds", a,
            "startTime", "20231010000000", "endTime", "20231011235959");
        assertThat(result).hasSize(2);
        JsonNode first = result.get(0);
        assertThat(first.get("monitorId").asText()).isEqualTo(a);
        assertThat(first.get("monitorName").asText()).isEqualTo("川K1");
        // day is midnight of the trips' day in epoch seconds, that is, START_TIME's milliseconds
        // scale divided by 1000.
        assertThat(first.get("day").asLong()).isEqualTo(millis(10, 0) / 1000);
        // GPS mile 10.25+5.1 = 15.35 → 15.4; the durations 3600500+1800000 ms = 5400500 ms are
        // given as 5400 s, with the remainder dropped.
        assertThat(first.get("totalGpsMile").asDouble()).isEqualTo(15.4);
        assertThat(first.get("gpsDuration").asLong()).isEqualTo(5400L);
        assertThat(first.get("gpsTravelNum").asInt()).isEqualTo(2);
        assertThat(first.get("totalSensorMile").asDouble()).isEqualTo(9.9);
        assertThat(first.get("sensorTravelNum").asInt()).isEqualTo(1);
        // Oil wear is the sensor trip's 1.255 → 1.26; the GPS trip's 3.0 is not added.
        assertThat(first.get("oilWear").asDouble()).isEqualTo(1.26);
        JsonNode second = result.get(1);
        assertThat(second.get("day").asLong()).isEqualTo(millis(11, 0) / 1000);
        // Day 11 has no GPS trip, so its GPS mile is 0.0, and the 600000 ms sensor trip gives 600
        // s.
        assertThat(second.get("totalGpsMile").asDouble()).isEqualTo(0.0);
        assertThat(second.get("sensorDuration").asLong()).isEqualTo(600L);
    }
}
