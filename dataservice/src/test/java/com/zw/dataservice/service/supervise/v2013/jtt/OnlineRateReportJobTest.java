/*
 * Tests the online-rate report over a range that crosses a month boundary, with rows split across
 * the monthly MONITOR_ONLINE_INFO tables. The online helper writes one day's row into the table
 * whose name ends in the given yyyyMM month.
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

class OnlineRateReportJobTest extends JobTest {

    private void online(String month, String id, LocalDate day, String firstTimes, long duration, int count) {
        phoenix("UPSERT INTO MONITOR_ONLINE_INFO_" + month + " (MONITOR_ID, DAY, MONITOR_NAME, FIRST_DATA_TIME, DURATION,"
                + " ONLINE_COUNT) VALUES (?, ?, ?, ?, ?, ?)", UuidUtils.getBytesFromStr(id),
            day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), "川E1", firstTimes, duration, count);
    }

    @Test
    void onlineRateCoversTheDaysOfBothMonths() throws Exception {
        String a = UUID.randomUUID().toString();
        // 29 October is before the start date, so its large duration, count and first time must
        // not reach the result.
        online("202310", a, LocalDate.of(2023, 10, 29), "06:00:00", 999L, 9);
        online("202310", a, LocalDate.of(2023, 10, 30), "08:00:00,13:00:00", 3600L, 2);
        online("202311", a, LocalDate.of(2023, 11, 1), "07:30:00", 1800L, 1);
        JsonNode result = call("/onlineRateReport/getOnlineRateInfo", "monitorIds", a,
            "startTime", "20231030", "endTime", "20231101");
        assertThat(result).hasSize(1);
        JsonNode row = result.get(0);
        assertThat(row.get("monitorId").asText()).isEqualTo(a);
        assertThat(row.get("monitorName").asText()).isEqualTo("川E1");
        // Two days have rows, but the range 30 Oct–1 Nov holds three days, so onlineRate is 2/3 =
        // 66.67, rounded here; duration is 3600+1800 = 5400 and count is 2+1 = 3.
        assertThat(row.get("onlineDayNumber").asInt()).isEqualTo(2);
        assertThat(row.get("countDayNumber").asInt()).isEqualTo(3);
        assertThat(row.get("onlineDuration").asLong()).isEqualTo(5400L);
        assertThat(row.get("onlineCount").asInt()).isEqualTo(3);
        assertThat(row.get("onlineRate").asDouble()).isEqualTo(66.67);
        // FIRST_DATA_TIME holds a comma list; the lists of the in-range days are split and joined
        // in day order into one array.
        assertThat(row.get("firstDataTime").toString()).isEqualTo("[\"08:00:00\",\"13:00:00\",\"07:30:00\"]");
    }
}
