/*
 * Job test of two ways of reading one card's insertions from DRIVER_STATISTICS within a time
 * range: getDriverInfoList through the DAO and getDriverStaticsDataList by a scan. Both must
 * include a row at the end of the range. Both must also leave out rows of a card whose number
 * merely starts with the given one.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class AdasIcCardDriverJobTest extends JobTest {

    private void insert(String card, long time, String monitorName) {
        // Each removal is 500 seconds after its insertion, so the checks can tell that both times
        // are read from the right columns.
        phoenix("UPSERT INTO DRIVER_STATISTICS (CARD_NUMBER, INSERT_CARD_TIME, MONITOR_ID, MONITOR_NAME, DRIVER_NAME,"
                + " ZERO_TIME_MILE, REMOVE_CARD_TIME) VALUES (?, ?, ?, ?, ?, ?, ?)",
            card, time, "veh-1", monitorName, "李四", 12.5, time + 500);
    }

    @Test
    void cardInsertionsInTheTimeRangeIncludingItsEnd() throws Exception {
        // A random card number keeps rows of other runs out, as rows are looked up by card.
        String card = "C" + UUID.randomUUID().toString().substring(0, 8);
        insert(card, 1700000000L, "川A1");
        insert(card, 1700001000L, "川A2");
        insert(card, 1700002000L, "川A3");
        // a card whose number starts with the other one's is not read with it
        insert(card + "9", 1700001000L, "川A9");

        JsonNode byDao = call("/adasIcCardDriver/getDriverInfoList", "cardNumberList", card, "startTimeVal", "1700000000",
            "endTimeVal", "1700001000");
        // The range 1700000000 to 1700001000 keeps the rows at both ends and drops the one at
        // 1700002000; the card ending in 9 is excluded as well, which leaves two rows.
        assertThat(byDao).hasSize(2);
        assertThat(byDao.findValuesAsText("monitorName")).containsExactlyInAnyOrder("川A1", "川A2");
        assertThat(byDao.get(0).get("insertCardTimeVal").asLong() + 500)
            .isEqualTo(byDao.get(0).get("removeCardTimeVal").asLong());

        JsonNode byScan = call("/adasIcCardDriver/getDriverStaticsDataList", "cardNumber", card, "startTimeVal", "1700000000",
            "endTimeVal", "1700001000");
        assertThat(byScan).hasSize(2);
        // The scan answers in ascending insertion time, so index 1 is the later insertion, at
        // 1700001000.
        assertThat(byScan.get(1).get("cardNumber").asText()).isEqualTo(card);
        assertThat(byScan.get(1).get("insertCardTimeVal").asLong()).isEqualTo(1700001000L);
        assertThat(byScan.get(1).get("monitorName").asText()).isEqualTo("川A2");
        assertThat(byScan.get(1).get("zeroTimeMile").asDouble()).isEqualTo(12.5);
        // 1700001000 + 500 = 1700001500.
        assertThat(byScan.get(1).get("removeCardTimeVal").asLong()).isEqualTo(1700001500L);
    }
}
