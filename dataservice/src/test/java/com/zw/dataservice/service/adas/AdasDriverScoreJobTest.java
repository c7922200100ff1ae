/*
 * Job test checking that getDriverEventByIds reads a RISK_EVENT row by its id. The brand, event
 * code, level, speed and millisecond time must come back as the event fields of a driver score.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.UUID;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

class AdasDriverScoreJobTest extends JobTest {

    @Test
    void eventsOfADriverScoreComeFromRiskEvent() throws Exception {
        String eventId = UUID.randomUUID().toString();
        // TIME is in epoch milliseconds here, unlike the second-based tables in the other job
        // tests; RISK_LEVEL is passed as a byte.
        phoenix("UPSERT INTO RISK_EVENT (ID, BRAND, EVENT_ID, RISK_LEVEL, TIME, SPEED, ADDRESS) VALUES (?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(eventId), "川A12345", "6502", (byte) 3, 1700000000000L, 50.0, "成都");

        JsonNode events = call("/adasDriverScore/getDriverEventByIds", "rowKeys", eventId);
        assertThat(events).hasSize(1);
        assertThat(events.get(0).get("monitorName").asText()).isEqualTo("川A12345");
        assertThat(events.get(0).get("event").asText()).isEqualTo("6502");
        // The level comes back as the text "3".
        assertThat(events.get(0).get("riskLevel").asText()).isEqualTo("3");
        assertThat(events.get(0).get("speed").asDouble()).isEqualTo(50.0);
        // The expected text is formatted in the JVM's default time zone, so it matches only if the
        // service formats in the same zone.
        assertThat(events.get(0).get("eventTime").asText())
            .isEqualTo(DateFormatUtils.format(1700000000000L, "yyyy-MM-dd HH:mm:ss"));
    }
}
