/*
 * Thin web layer over AdasReportService: each POST endpoint binds its request parameters, forwards
 * them unchanged to the service method of the same name and returns the result as the response
 * body. Most endpoints take lists of byte-array ids and return the matching forms or media. The
 * single-id lookups accept an optional id, and the last endpoint passes an id with an attachment
 * status. No state is held apart from the injected service, so the endpoints can be called in any
 * order.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.AdasMedia;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordForm;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordFormV1;
import com.zw.dataservice.dto.adas.AdasRiskEventAlarmForm;
import com.zw.dataservice.dto.adas.AdasRiskEventAlarmFormV1;
import com.zw.dataservice.dto.adas.AdasRiskReportForm;
import com.zw.dataservice.service.adas.AdasReportService;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasReportService的web接口
 */
@RestController
@RequestMapping("/adasReport")
public class AdasReportController {

    private final AdasReportService adasReportService;

    public AdasReportController(AdasReportService adasReportService) {
        this.adasReportService = adasReportService;
    }

    /**
     * riskIds has no required=false, so a request without it is rejected with a missing-parameter
     * error instead of reaching the service.
     */
    @PostMapping("/getAdasRiskList")
    public List<AdasRiskDisposeRecordForm> getAdasRiskList(@RequestParam List<byte[]> riskIds) {
        return adasReportService.getAdasRiskList(riskIds);
    }

    /**
     * Takes the same ids as the previous endpoint, but the service returns
     * AdasRiskDisposeRecordFormV1 items.
     */
    @PostMapping("/getAdasRiskListV1p1")
    public List<AdasRiskDisposeRecordFormV1> getAdasRiskListV1p1(@RequestParam List<byte[]> riskIds) {
        return adasReportService.getAdasRiskListV1p1(riskIds);
    }

    @PostMapping("/getAdasRiskEventList")
    public List<AdasRiskEventAlarmForm> getAdasRiskEventList(@RequestParam List<byte[]> eventIds) {
        return adasReportService.getAdasRiskEventList(eventIds);
    }

    @PostMapping("/getAdasRiskEventListV1")
    public List<AdasRiskEventAlarmFormV1> getAdasRiskEventListV1(@RequestParam List<byte[]> eventIds) {
        return adasReportService.getAdasRiskEventListV1(eventIds);
    }

    @PostMapping("/getExportData")
    public List<AdasRiskDisposeRecordForm> getExportData(@RequestParam List<byte[]> riskEventIds) {
        return adasReportService.getExportData(riskEventIds);
    }

    /**
     * riskId is optional; when it is absent, the service is called with null and decides what to
     * return.
     */
    @PostMapping("/searchRiskReportFormById")
    public AdasRiskReportForm searchRiskReportFormById(@RequestParam(required = false) byte[] riskId) {
        return adasReportService.searchRiskReportFormById(riskId);
    }

    @PostMapping("/getRiskEvidenceUrl")
    public String getRiskEvidenceUrl(@RequestParam(required = false) byte[] riskId) {
        return adasReportService.getRiskEvidenceUrl(riskId);
    }

    @PostMapping("/getMediaByIds")
    public List<Map<String, String>> getMediaByIds(@RequestParam List<byte[]> ids) {
        return adasReportService.getMediaByIds(ids);
    }

    @PostMapping("/getRiskReportsByIds")
    public List<AdasRiskReportForm> getRiskReportsByIds(@RequestParam List<byte[]> riskIds) {
        return adasReportService.getRiskReportsByIds(riskIds);
    }

    /**
     * Unlike the other single-id endpoints, riskId arrives here as a String rather than a byte
     * array.
     */
    @PostMapping("/getRiskStatus")
    public String getRiskStatus(@RequestParam(required = false) String riskId) {
        return adasReportService.getRiskStatus(riskId);
    }

    @PostMapping("/getMediaList")
    public List<AdasMedia> getMediaList(@RequestParam List<byte[]> mediaIds) {
        return adasReportService.getMediaList(mediaIds);
    }

    @PostMapping("/getRiskDisposeRecordsById")
    public AdasRiskDisposeRecordForm getRiskDisposeRecordsById(@RequestParam(required = false) byte[] riskId) {
        return adasReportService.getRiskDisposeRecordsById(riskId);
    }

    /**
     * attachmentStatus is bound to a primitive byte, so it is required and must fit -128 to 127.
     * For example, a value of 200 fails conversion and the request is rejected before the service
     * runs. The boolean from the service becomes the response body.
     */
    @PostMapping("/updateEventAttachmentStatus")
    public boolean updateEventAttachmentStatus(@RequestParam(required = false) byte[] id, @RequestParam byte attachmentStatus) {
        return adasReportService.updateEventAttachmentStatus(id, attachmentStatus);
    }
}
