/*
 * Job test of the monthly misinformation list. Daily rows for one dealer are written to
 * ADAS_MISINFORMATION_STATISTICS, and listAdasAlarmMisinformation must sum the days of the
 * requested month for each dealer while ignoring ids that have no rows. A month not in yyyyMM form
 * must be refused with 400.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class AdasAlarmMisinformationJobTest extends JobTest {

    private void day(String dealId, String day, int tired, int crash) throws Exception {
        // TIME holds the day's local midnight in epoch seconds, and NUMBER is the day's tired
        // count plus its crash count.
        phoenix("UPSERT INTO ADAS_MISINFORMATION_STATISTICS (DEAL_ID, TIME, DEAL_NAME, DEAL_ORG_NAME, NUMBER, TIRED_NUM,"
                + " CRASH_NUM) VALUES (?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(dealId), DateUtils.parseDate(day, "yyyyMMdd").getTime() / 1000, "王五", "一车队",
            tired + crash, tired, crash);
    }

    @Test
    void monthTotalsOfEachDealer() throws Exception {
        String dealId = UUID.randomUUID().toString();
        day(dealId, "20231101", 1, 0);
        day(dealId, "20231130", 2, 3);
        // The first day of the next month must be left out, so the November sum covers only the
        // 1st and the 30th.
        day(dealId, "20231201", 5, 5);

        Map<String, Object> query = new HashMap<>();
        query.put("userIds", dealId + "," + UUID.randomUUID());
        query.put("month", "202311");
        JsonNode list = call("/adasAlarmMisinformation/listAdasAlarmMisinformation", query);
        // One dealer row comes back: 1 + 2 = 3 tired and 0 + 3 = 3 crash, 6 in all. The random
        // second id has no rows and yields nothing.
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("dealId").asText()).isEqualTo(dealId);
        assertThat(list.get(0).get("dealName").asText()).isEqualTo("王五");
        // The month comes back as text in yyyy年MM月 form, not as the 202311 that was sent.
        assertThat(list.get(0).get("time").asText()).isEqualTo("2023年11月");
        assertThat(list.get(0).get("number").asInt()).isEqualTo(6);
        assertThat(list.get(0).get("tiredNum").asInt()).isEqualTo(3);
        assertThat(list.get(0).get("crashNum").asInt()).isEqualTo(3);
    }

    @Test
    void aBadMonthIsABadRequest() throws Exception {
        Map<String, Object> query = new HashMap<>();
        query.put("userIds", UUID.randomUUID().toString());
        query.put("month", "2023-11");
        // "2023-11" has a dash and does not fit yyyyMM; mvc is called directly because call would
        // insist on 200.
        mvc.perform(post("/adasAlarmMisinformation/listAdasAlarmMisinformation").contentType(MediaType.APPLICATION_JSON)
            .content(JSON.writeValueAsString(query))).andExpect(status().isBadRequest());
    }
}
