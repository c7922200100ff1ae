/*
 * Routes three POST endpoints to AdasRiskEvidenceService and returns the dispose-record forms it
 * builds, without changing inputs or outputs.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordForm;
import com.zw.dataservice.service.adas.AdasRiskEvidenceService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasRiskEvidenceService的web接口
 */
@RestController
@RequestMapping("/adasRiskEvidence")
public class AdasRiskEvidenceController {

    private final AdasRiskEvidenceService adasRiskEvidenceService;

    public AdasRiskEvidenceController(AdasRiskEvidenceService adasRiskEvidenceService) {
        this.adasRiskEvidenceService = adasRiskEvidenceService;
    }

    /**
     * ids is optional here, so an absent parameter reaches the service as null. By contrast,
     * queryMediaInfo below requires its ids and rejects a request without them.
     */
    @PostMapping("/getEvidenceMediaList")
    public List<AdasRiskDisposeRecordForm> getEvidenceMediaList(@RequestParam(required = false) List<byte[]> ids) {
        return adasRiskEvidenceService.getEvidenceMediaList(ids);
    }

    /**
     * eventId is optional, and null is passed on when it is absent.
     */
    @PostMapping("/getEvidenceByRiskEventId")
    public AdasRiskDisposeRecordForm getEvidenceByRiskEventId(@RequestParam(required = false) byte[] eventId) {
        return adasRiskEvidenceService.getEvidenceByRiskEventId(eventId);
    }

    @PostMapping("/queryMediaInfo")
    public List<AdasRiskDisposeRecordForm> queryMediaInfo(@RequestParam List<byte[]> ids) {
        return adasRiskEvidenceService.queryMediaInfo(ids);
    }
}
