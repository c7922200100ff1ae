/*
 * Writes IS_OUT events into the monthly OUT_AREA tables at 10:00 local on each given day and
 * checks which monitors getData reports as out of area for at least totalTime days up to the end
 * date. Three monitors cover the cases: one whose events span two months, one whose last event has
 * IS_OUT 1, and one whose events start too recently.
 */
package com.zw.dataservice.service.location.report;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class OutAreaReportJobTest extends JobTest {

    private static long time(int month, int day) {
        return LocalDateTime.of(2023, month, day, 10, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * The month goes straight into the table name, OUT_AREA_202310 or OUT_AREA_202311 here.
     */
    private void record(String id, int month, int day, int isOut) {
        phoenix("UPSERT INTO OUT_AREA_2023" + month + " (MONITOR_ID, OUT_TIME, IS_OUT) VALUES (?, ?, ?)",
            UuidUtils.getBytesFromStr(id), time(month, day), isOut);
    }

    @Test
    void monitorsStillOutForAtLeastTheGivenDays() throws Exception {
        String longOut = UUID.randomUUID().toString();
        String back = UUID.randomUUID().toString();
        String shortOut = UUID.randomUUID().toString();
        record(longOut, 10, 30, 0);
        record(longOut, 11, 2, 0);
        record(back, 11, 1, 0);
        // back's latest event has IS_OUT 1, and back is not expected in the result.
        record(back, 11, 3, 1);
        record(shortOut, 11, 4, 0);
        // the implementation reads its arguments as monitor ids, end date, minimum days out
        JsonNode list = call("/outAreaReport/getData", "monitorIds", longOut + "," + back + "," + shortOut,
            "endTime", "20231105", "totalTime", "5");
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("monitorId").asText()).isEqualTo(longOut);
        // outTime is the earliest event, 30 October, and 7 counts the calendar days from 30
        // October through 5 November, both ends included.
        assertThat(list.get(0).get("outTime").asLong()).isEqualTo(time(10, 30));
        assertThat(list.get(0).get("outDuration").asInt()).isEqualTo(7);
    }
}
