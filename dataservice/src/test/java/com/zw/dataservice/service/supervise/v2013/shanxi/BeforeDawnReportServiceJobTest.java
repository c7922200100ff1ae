/*
 * Checks the before-dawn travel listing. Two alarm rows of type 77 are written for one vehicle in
 * the early hours, and only the one with an end time comes back, with its driver, addresses and
 * duration in seconds.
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

class BeforeDawnReportServiceJobTest extends JobTest {

    @Test
    void abnormalMovesWithBothTimesAreListedWithTheirDuration() throws Exception {
        String monitorId = UUID.randomUUID().toString();
        byte[] id = UuidUtils.getBytesFromStr(monitorId);
        // Epoch milliseconds, because both alarm time columns are written in milliseconds here,
        // unlike VTIME in the position tests.
        long start = LocalDateTime.of(2023, 10, 9, 2, 10).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        String sql = "UPSERT INTO ALARM_HANDLE (VEHICLE_ID, ALARM_START_TIME, ALARM_TYPE, ALARM_SOURCE, CAL_STANDARD,"
            + " PLATE_NUMBER, PROFESSIONALS_NAME, ALARM_END_TIME, ALARM_START_LOCATION, ALARM_END_LOCATION)"
            + " VALUES (?, ?, 77, 1, 1, '晋A00005', '王五', ?, '112.5,37.8', '112.6,37.9')";
        phoenix(sql, id, start, start + 1_200_000);
        // still going: no end time, not listed
        phoenix(sql, id, start + 3_600_000, null);

        // The id goes in as the text UUID, while the rows above were written with its 16-byte form
        // from UuidUtils.
        JsonNode rows = call("/beforeDawnReport/listBeforeDawnTravelInfos", "monitorIds", monitorId,
            "startTime", "20231009000000", "endTime", "20231009235959");

        assertThat(rows).hasSize(1);
        JsonNode row = rows.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(monitorId);
        assertThat(row.get("monitorName").asText()).isEqualTo("晋A00005");
        assertThat(row.get("professionalsName").asText()).isEqualTo("王五");
        assertThat(row.get("alarmStartTime").asLong()).isEqualTo(start);
        // Duration is reported in seconds: 1,200,000 ms between start and end gives 1200.
        assertThat(row.get("durationTime").asLong()).isEqualTo(1200);
        assertThat(row.get("alarmStartAddress").asText()).isEqualTo("112.5,37.8");
        assertThat(row.get("alarmEndAddress").asText()).isEqualTo("112.6,37.9");
    }
}
