/*
 * Job tests of the ADAS report endpoints that read risks, risk events and media by id. risk and
 * event each write one row with fixed values and return the new id. The tests then call the
 * endpoints, adding random ids with no row to check that lists drop them. They also check that
 * each listed id-list endpoint refuses a call without ids, and that updateEventAttachmentStatus
 * changes an existing event but creates none.
 */
package com.zw.dataservice.service.adas;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.zw.dataservice.JobTest;
import com.zw.db.hbase.util.UuidUtils;

import java.util.UUID;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;

class AdasReportJobTest extends JobTest {

    /**
     * One millisecond timestamp serves as both WARNING_TIME and the event TIME, and the expected
     * text forms are derived from it.
     */
    private static final long TIME = 1700000000000L;

    private String risk() {
        String riskId = UUID.randomUUID().toString();
        // LEVEL 2, STATUS 6 and DEAL_ID 张三 are what the level, status and dispose-record checks
        // look for. The evidence URL ends in the risk id, so its value differs between runs.
        phoenix("UPSERT INTO RISK (ID, VEHICLE_ID, BRAND, NUMBER, TYPE, LEVEL, STATUS, RESULT, WARNING_TIME, COORDINATE,"
                + " ADDRESS, SPEED, DEAL_ID, EVIDENCE_URL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(riskId), "veh-1", "川A12345", "R001", "疲劳", (byte) 2, (byte) 6, (byte) 1, TIME,
            "104.06,30.65", "成都", 45.5, "张三", "http://evidence/" + riskId);
        return riskId;
    }

    private String event(String riskId) {
        String eventId = UUID.randomUUID().toString();
        // ROAD_TYPE 3 is expected to read back as 国道 and LIMIT_SPEED 80 as basisLimitSpeed.
        // ATTACHMENT_STATUS starts at 0, so the later update to 1 is visible.
        phoenix("UPSERT INTO RISK_EVENT (ID, NUMBER, TIME, EVENT_ID, RISK_ID, RISK_NUMBER, SPEED, ORIGINAL_LATITUDE,"
                + " ORIGINAL_LONGITUDE, LEVEL, ROAD_TYPE, LIMIT_SPEED, ATTACHMENT_STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(eventId), "E001", TIME, "6502", riskId, "R001", 60.0, 30.65, 104.06, (byte) 1, 3, 80,
            (byte) 0);
        return eventId;
    }

    @Test
    void leftOutIdListsAnswer400() throws Exception {
        // With no parameter at all, each of these endpoints answers 400 rather than an empty list;
        // mvc is used directly because call expects 200.
        for (String method : new String[] {"getAdasRiskList", "getAdasRiskListV1p1", "getAdasRiskEventList",
            "getAdasRiskEventListV1", "getExportData", "getMediaByIds", "getRiskReportsByIds", "getMediaList"}) {
            mvc.perform(post("/adasReport/" + method)).andExpect(status().isBadRequest());
        }
    }

    @Test
    void risksAreReadByIdThroughHbaseAndSql() throws Exception {
        String riskId = risk();
        String missing = UUID.randomUUID().toString();

        // The riskIds parameter is repeated to send a list of ids.
        JsonNode list = call("/adasReport/getAdasRiskList", "riskIds", riskId, "riskIds", missing);
        // the missing risk is left out
        assertThat(list).hasSize(1);
        assertThat(list.get(0).get("id").asText()).isEqualTo(riskId);
        assertThat(list.get(0).get("riskNumber").asText()).isEqualTo("R001");
        // The address field is expected to hold COORDINATE's value, not the ADDRESS column's 成都.
        assertThat(list.get(0).get("address").asText()).isEqualTo("104.06,30.65");
        assertThat(list.get(0).get("warTime").asText()).isEqualTo(DateFormatUtils.format(TIME, "yyyy-MM-dd HH:mm:ss"));
        // The speed 45.5 is answered as text.
        assertThat(list.get(0).get("speed").asText()).isEqualTo("45.5");

        assertThat(call("/adasReport/getAdasRiskListV1p1", "riskIds", riskId).get(0).get("riskLevel").asText())
            .isEqualTo("2");
        // The dispose record answers DEAL_ID as dealUser.
        assertThat(call("/adasReport/getRiskDisposeRecordsById", "riskId", riskId).get("dealUser").asText())
            .isEqualTo("张三");

        JsonNode report = call("/adasReport/searchRiskReportFormById", "riskId", riskId);
        assertThat(report.get("riskNumber").asText()).isEqualTo("R001");
        assertThat(report.get("riskLevel").asInt()).isEqualTo(2);
        // The report form keeps the level as a number and the warning time as raw milliseconds,
        // where the list forms above answer text.
        assertThat(report.get("warningTime").asLong()).isEqualTo(TIME);
        assertThat(call("/adasReport/getRiskReportsByIds", "riskIds", riskId, "riskIds", missing)).hasSize(1);

        // The status is answered as plain text, which call wraps in a text node.
        assertThat(call("/adasReport/getRiskStatus", "riskId", riskId).asText()).isEqualTo("6");
        assertThat(call("/adasReport/getRiskEvidenceUrl", "riskId", riskId).asText())
            .isEqualTo("http://evidence/" + riskId);
    }

    @Test
    void eventsAreReadAndTheirAttachmentStatusIsSet() throws Exception {
        String riskId = UUID.randomUUID().toString();
        // The event refers to a risk id that has no RISK row, and the event endpoints are expected
        // to work without one.
        String eventId = event(riskId);

        // The update answers true when the event row exists.
        assertThat(call("/adasReport/updateEventAttachmentStatus", "id", eventId, "attachmentStatus", "1").asBoolean())
            .isTrue();
        // an event that does not exist is not created
        assertThat(call("/adasReport/updateEventAttachmentStatus", "id", UUID.randomUUID().toString(),
            "attachmentStatus", "1").asBoolean()).isFalse();

        JsonNode events = call("/adasReport/getAdasRiskEventList", "eventIds", eventId, "eventIds",
            UUID.randomUUID().toString());
        assertThat(events).hasSize(1);
        assertThat(events.get(0).get("eventNumber").asText()).isEqualTo("E001");
        // The status read back is the 1 set above, not the seeded 0.
        assertThat(events.get(0).get("attachmentStatus").asInt()).isEqualTo(1);
        assertThat(events.get(0).get("roadTypeStr").asText()).isEqualTo("国道");

        JsonNode eventsV1 = call("/adasReport/getAdasRiskEventListV1", "eventIds", eventId);
        assertThat(eventsV1.get(0).get("basisLimitSpeed").asInt()).isEqualTo(80);

        JsonNode export = call("/adasReport/getExportData", "riskEventIds", eventId);
        // Each export row carries the event's RISK_ID and its EVENT_ID code as riskEvent.
        assertThat(export.get(0).get("riskId").asText()).isEqualTo(riskId);
        assertThat(export.get(0).get("riskEvent").asText()).isEqualTo("6502");
    }

    @Test
    void mediaAreReadById() throws Exception {
        String mediaId = UUID.randomUUID().toString();
        phoenix("UPSERT INTO RISK_MEDIA (ID, MEDIA_ID, NAME, URL, RISK_ID, VEHICLE_ID) VALUES (?, ?, ?, ?, ?, ?)",
            UuidUtils.getBytesFromStr(mediaId), "M1", "a.jpg", "http://media/a.jpg", "risk-1", "veh-1");

        // getMediaByIds answers raw maps keyed by upper-case column names, hence "URL", while
        // getMediaList answers beans with camel-case fields.
        JsonNode maps = call("/adasReport/getMediaByIds", "ids", mediaId);
        assertThat(maps).hasSize(1);
        assertThat(maps.get(0).get("URL").asText()).isEqualTo("http://media/a.jpg");

        JsonNode media = call("/adasReport/getMediaList", "mediaIds", mediaId);
        assertThat(media.get(0).get("name").asText()).isEqualTo("a.jpg");
        assertThat(media.get(0).get("riskId").asText()).isEqualTo("risk-1");
    }
}
