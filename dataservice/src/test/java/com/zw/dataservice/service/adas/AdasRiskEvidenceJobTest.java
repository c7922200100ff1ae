/*
 * Checks three ADAS risk-evidence endpoints against rows upserted directly into the RISK_MEDIA and
 * RISK_EVENT Phoenix tables. One media row and one event row are seeded with the same fixed time,
 * then each endpoint's JSON is compared field by field with the seeded columns. The media
 * endpoints are keyed by the media row's UUID, and the evidence endpoint by the event row's UUID
 * rather than its EVENT_ID column.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.UUID;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

class AdasRiskEvidenceJobTest extends JobTest {

    /**
     * Epoch milliseconds shared by both seeded rows, so every warTime checked below must equal the
     * same formatted text.
     */
    private static final long TIME = 1700000000000L;

    @Test
    void evidenceOfMediaAndOfAnEvent() throws Exception {
        String mediaId = UUID.randomUUID().toString();
        // ID is stored as the UUID's bytes while the requests pass the UUID string, so the
        // endpoints must convert between the two forms to find the row.
        phoenix("UPSERT INTO RISK_MEDIA (ID, MEDIA_ID, NAME, URL, RISK_ID, RISK_EVENT_ID, EVENT_ID, RISK_LEVEL, RISK_TIME,"
                + " PROTOCOL_TYPE, RESULT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(mediaId), "M1", "a.jpg", "http://media/a.jpg", "risk-1", "event-1", 6502, (byte) 2,
            TIME, (byte) 1, (byte) 3);
        String eventId = UUID.randomUUID().toString();
        phoenix("UPSERT INTO RISK_EVENT (ID, NUMBER, EVENT_ID, TIME, RISK_ID, RISK_LEVEL, SPEED, DRIVER_NAME) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(eventId), "E001", "6502", TIME, "risk-1", (byte) 2, 60.5, "李四");
        // Formatted in the JVM default time zone, so the warTime checks assume the service formats
        // in that zone too.
        String time = DateFormatUtils.format(TIME, "yyyy-MM-dd HH:mm:ss");

        JsonNode media = call("/adasRiskEvidence/getEvidenceMediaList", "ids", mediaId);
        assertThat(media.get(0).get("id").asText()).isEqualTo(mediaId);
        // The integer EVENT_ID 6502 comes back as the text "6502" in riskEvent.
        assertThat(media.get(0).get("riskEvent").asText()).isEqualTo("6502");
        assertThat(media.get(0).get("warTime").asText()).isEqualTo(time);
        assertThat(media.get(0).get("riskResult").asText()).isEqualTo("3");
        assertThat(media.get(0).get("mediaUrlNew").asText()).isEqualTo("http://media/a.jpg");

        // The second id names no row, and the one-element result shows that unknown ids are
        // dropped rather than returned as empty entries.
        JsonNode info = call("/adasRiskEvidence/queryMediaInfo", "ids", mediaId, "ids",
            UUID.randomUUID().toString());
        assertThat(info).hasSize(1);
        assertThat(info.get(0).get("mediaName").asText()).isEqualTo("a.jpg");
        assertThat(info.get(0).get("riskEventId").asText()).isEqualTo("event-1");
        assertThat(info.get(0).get("warTime").asText()).isEqualTo(time);
        assertThat(info.get(0).get("riskLevel").asText()).isEqualTo("2");

        JsonNode evidence = call("/adasRiskEvidence/getEvidenceByRiskEventId", "eventId", eventId);
        assertThat(evidence.get("eventNumber").asText()).isEqualTo("E001");
        assertThat(evidence.get("riskId").asText()).isEqualTo("risk-1");
        assertThat(evidence.get("driver").asText()).isEqualTo("李四");
        // The double 60.5 comes back as the text "60.5".
        assertThat(evidence.get("speed").asText()).isEqualTo("60.5");
        assertThat(evidence.get("warTime").asText()).isEqualTo(time);
    }
}
