/*
 * Fills OMISSION_REPORT_ALARM_STATISTIC with per-organization daily counts and checks the month
 * totals, per-day totals and rates that the omission-report endpoints return. Rows just outside
 * the requested month are seeded on purpose, so each test shows whether an endpoint drops them or
 * uses them only as a comparison base. byDay finds rows by their day string, so the tests do not
 * depend on the order of the returned list.
 */
package com.zw.dataservice.service.alarm.report;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class OmissionReportAlarmJobTest extends JobTest {

    /**
     * Gives midnight of a yyyyMMdd day in the default time zone, in epoch seconds, the unit the
     * DAY column receives here.
     */
    private static long day(String day) throws Exception {
        return DateUtils.parseDate(day, "yyyyMMdd").getTime() / 1000L;
    }

    /**
     * FATIGUE is fixed at 1 per row, so a month's fatigueDrive equals its number of seeded days.
     */
    private void omission(String org, String day, String name, long overSpeed, long total) throws Exception {
        phoenix("UPSERT INTO OMISSION_REPORT_ALARM_STATISTIC (GROUP_ID, DAY, GROUP_NAME, OVER_SPEED, FATIGUE, TOTAL)"
            + " VALUES (?, ?, ?, ?, 1, ?)", UuidUtils.getBytesFromStr(org), day(day), name, overSpeed, total);
    }

    /**
     * Scans the list in order and returns null when the day has no row, which lets the tests
     * assert that a day is absent.
     */
    private static JsonNode byDay(JsonNode list, String day) {
        for (JsonNode node : list) {
            if (day.equals(node.get("day").asText())) {
                return node;
            }
        }
        return null;
    }

    @Test
    void monthStatisticSumsTheDaysOfTheMonthPerOrg() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        omission(a, "20250301", "企业A", 2, 3);
        omission(a, "20250331", "企业A", 1, 2);
        omission(a, "20250228", "企业A", 9, 9);
        omission(b, "20250315", "企业B", 4, 5);
        // Org A's row on the last day of February (9, 9) is outside the month. Only its two March
        // rows count: 2 + 1 = 3 over-speed and 3 + 2 = 5 in total, which also shows that the last
        // day of the month is included.
        JsonNode result = call("/omissionReportAlarm/listOrgMonthUnderReportNumStatistic",
            Map.of("organizationIds", a + "," + b, "month", "202503"));
        assertThat(result).hasSize(2);
        // The two orgs may come back in either order, so org A is picked out by its id.
        JsonNode orgA = a.equals(result.get(0).get("orgId").asText()) ? result.get(0) : result.get(1);
        assertThat(orgA.get("orgName").asText()).isEqualTo("企业A");
        assertThat(orgA.get("overSpeed").asLong()).isEqualTo(3L);
        assertThat(orgA.get("fatigueDrive").asLong()).isEqualTo(2L);
        assertThat(orgA.get("total").asLong()).isEqualTo(5L);
    }

    @Test
    void allOrgDaysCompareWithThePreviousDayAndMonth() throws Exception {
        String a = UUID.randomUUID().toString();
        String b = UUID.randomUUID().toString();
        omission(a, "20250201", "企业A", 0, 6);
        omission(a, "20250228", "企业A", 0, 2);
        omission(a, "20250301", "企业A", 0, 2);
        omission(b, "20250301", "企业B", 0, 1);
        JsonNode result = call("/omissionReportAlarm/listAllOrgMonthEveryDayUnderReportCount",
            Map.of("organizationIds", a + "," + b, "month", "202503"));
        JsonNode first = byDay(result, "20250301");
        // 3 is both orgs' totals on the first day, 2 + 1. ringRate is (3 - 2) / 2 = 50 percent
        // against the day before, and monthRate is (3 - 6) / 6 = -50 percent against the first day
        // of the month before.
        assertThat(first.get("total").asLong()).isEqualTo(3L);
        assertThat(first.get("ringRate").asDouble()).isEqualTo(50.0);
        assertThat(first.get("monthRate").asDouble()).isEqualTo(-50.0);
        // days before the month are only the base of the comparison, not rows of the answer
        assertThat(byDay(result, "20250228")).isNull();
    }

    @Test
    void singleOrgDaysCarryTheirRates() throws Exception {
        String a = UUID.randomUUID().toString();
        omission(a, "20250301", "企业A", 1, 4);
        omission(a, "20250302", "企业A", 1, 4);
        omission(a, "20250303", "企业A", 1, 0);
        JsonNode result = call("/omissionReportAlarm/listOrgMonthEveryDayNum",
            Map.of("organizationId", a, "month", "202503"));
        // Only days that have a row are returned: three here, not the month's 31.
        assertThat(result).hasSize(3);
        // The base for the first day is the day before the month, which has no row, and a rise
        // from 0 is reported as 100.
        assertThat(byDay(result, "20250301").get("ringRate").asDouble()).isEqualTo(100.0);
        // On the second day, 4 against 4 gives 0.
        assertThat(byDay(result, "20250302").get("ringRate").asDouble()).isEqualTo(0.0);
        assertThat(byDay(result, "20250303").get("ringRate").asDouble()).isEqualTo(0.0);
        assertThat(byDay(result, "20250303").get("orgName").asText()).isEqualTo("企业A");
    }

    @Test
    void singleOrgRejectsABadOrgId() throws Exception {
        // Posts through mvc directly so the HTTP status can be checked: an id that is not a UUID
        // is answered with 400.
        mvc.perform(post("/omissionReportAlarm/listOrgMonthEveryDayNum").contentType(MediaType.APPLICATION_JSON)
                .content(JSON.writeValueAsString(Map.of("organizationId", "not-a-uuid", "month", "202503"))))
            .andExpect(status().isBadRequest());
    }
}
