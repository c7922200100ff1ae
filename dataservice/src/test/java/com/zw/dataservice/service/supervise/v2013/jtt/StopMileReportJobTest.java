/*
 * Tests the stop-mileage reports against daily rows in STOP_STATISTIC_202310, with POSITION_INFO
 * supplying addresses. The stop helper writes one day for a monitor, with device values and sensor
 * mile and location as nullable arguments. It fixes sensor duration at 60 and sensor stop count at
 * 1, so each sensor sum is 60 or 1 times the number of days.
 */
package com.zw.dataservice.service.supervise.v2013.jtt;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class StopMileReportJobTest extends JobTest {

    /**
     * Boxed arguments allow nulls, used to check that missing values count as zero or as no
     * location.
     */
    private void stop(String id, int day, String name, Double deviceMile, Long deviceDuration, Integer deviceNum,
                      String deviceLocation, Double sensorMile, String sensorLocation) {
        phoenix("UPSERT INTO STOP_STATISTIC_202310 (MONITOR_ID, DAY, MONITOR_NAME, GROUP_NAME, ASSIGNMENT_NAME, EMPLOYEE_NAME,"
                + " EMPLOYEE_PHONE, DEVICE_IDLE_SPEED_MILE, DEVICE_DURATION, DEVICE_STOP_NUM, DEVICE_STOP_LOCATION,"
                + " SENSOR_IDLE_SPEED_MILE, SENSOR_DURATION, SENSOR_STOP_NUM, SENSOR_STOP_LOCATION)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(id), LocalDate.of(2023, 10, day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
            name, "五队", "分组1", "张三", 13800000000L, deviceMile, deviceDuration, deviceNum, deviceLocation,
            sensorMile, 60L, 1, sensorLocation);
    }

    @Test
    void stopReportSumsTheDaysAndTakesTheLastDaysPlace() throws Exception {
        String a = UUID.randomUUID().toString();
        phoenix("UPSERT INTO POSITION_INFO (LONGITUDE, LATITUDE, FORMATTED_ADDRESS) VALUES (?, ?, ?)",
            117.321f, 31.877f, "安徽省合肥市蜀山区");
        stop(a, 10, "川F0", 1.25, 600L, 2, "104.1,30.6", 0.5, "104.1,30.6");
        // The second day has a null device duration and a null sensor location, and its device
        // location matches the POSITION_INFO row.
        stop(a, 11, "川F1", 2.31, null, 1, "117.321,31.877", 0.75, null);
        JsonNode result = call("/stopMileReport/getStopReportInfo", "monitorIds", a,
            "startTime", "20231010", "endTime", "20231011");
        assertThat(result).hasSize(1);
        JsonNode row = result.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(a);
        // The name and the places come from the last day of the range, 11 October.
        assertThat(row.get("monitorName").asText()).isEqualTo("川F1");
        assertThat(row.get("employeePhone").asLong()).isEqualTo(13800000000L);
        // Sums are given to one decimal: device mile 1.25+2.31 = 3.56 → 3.6 and sensor mile
        // 0.5+0.75 = 1.25 → 1.3; device duration 600 plus null stays 600.
        assertThat(row.get("deviceIdleSpeedMile").asDouble()).isEqualTo(3.6);
        assertThat(row.get("deviceDuration").asLong()).isEqualTo(600L);
        assertThat(row.get("deviceStopNum").asInt()).isEqualTo(3);
        assertThat(row.get("sensorIdleSpeedMile").asDouble()).isEqualTo(1.3);
        assertThat(row.get("sensorDuration").asLong()).isEqualTo(120L);
        assertThat(row.get("sensorStopNum").asInt()).isEqualTo(2);
        assertThat(row.get("deviceStopAddress").asText()).isEqualTo("安徽省合肥市蜀山区");
        // Day 11's sensor location is null, and the result does not fall back to day 10's; it
        // becomes "0.0,0.0" and is reported as 未定位.
        assertThat(row.get("sensorStopLocation").asText()).isEqualTo("0.0,0.0");
        assertThat(row.get("sensorStopAddress").asText()).isEqualTo("未定位");
    }

    @Test
    void singleMonitorParkingListHasOneEntryPerDayOfTheMonitor() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        stop(a, 10, "川F0", 1.25, 600L, 2, "104.1,30.6", 0.5, null);
        stop(a, 11, "川F0", null, 300L, 1, null, 0.75, null);
        // Monitor b's row on the same day must not appear in a's list.
        stop(b, 10, "川F9", 9.0, 900L, 9, null, 0.5, null);
        JsonNode result = call("/stopMileReport/findSingleMonitorParkingList", "monitorIds", a,
            "startTime", "20231010000000", "endTime", "20231011235959");
        assertThat(result).hasSize(2);
        // The order of the two day entries is not asserted, so the earlier entry is picked by its
        // time.
        JsonNode first = result.get(0).get("time").asLong() < result.get(1).get("time").asLong() ? result.get(0) : result.get(1);
        assertThat(first.get("monitorId").asText()).isEqualTo(a);
        assertThat(first.get("time").asLong()).isEqualTo(LocalDate.of(2023, 10, 10).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        assertThat(first.get("gpsStopNum").asInt()).isEqualTo(2);
        assertThat(first.get("gpsDuration").asLong()).isEqualTo(600L);
        // The gps fields are read from the DEVICE_ columns; sensorDuration is the helper's fixed
        // 60.
        assertThat(first.get("gpsStopMile").asDouble()).isEqualTo(1.25);
        assertThat(first.get("sensorDuration").asLong()).isEqualTo(60L);
        assertThat(first.get("stopLocation").asText()).isEqualTo("104.1,30.6");
        JsonNode second = first == result.get(0) ? result.get(1) : result.get(0);
        assertThat(second.get("gpsStopNum").asInt()).isEqualTo(1);
        // Day 11's null device mile is given as 0.0.
        assertThat(second.get("gpsStopMile").asDouble()).isEqualTo(0.0);
    }
}
