/*
 * Connects POST endpoints to AdasRiskManageIntelligenceService. Two endpoints read risk events for
 * display, and three save deal information, either from a JSON body checked by bean validation
 * before the call or from request parameters. Each method only binds its input and forwards it,
 * and declared exceptions from the service propagate to Spring's error handling.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.AdasDealInfo;
import com.zw.dataservice.dto.adas.AdasEventShowDTO;
import com.zw.dataservice.dto.adas.HBaseRiskDeal;
import com.zw.dataservice.service.adas.AdasRiskManageIntelligenceService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasRiskManageIntelligenceService的web接口
 */
@RestController
@RequestMapping("/adasRiskManageIntelligence")
public class AdasRiskManageIntelligenceController {

    private final AdasRiskManageIntelligenceService adasRiskManageIntelligenceService;

    public AdasRiskManageIntelligenceController(AdasRiskManageIntelligenceService adasRiskManageIntelligenceService) {
        this.adasRiskManageIntelligenceService = adasRiskManageIntelligenceService;
    }

    @PostMapping("/getEventList")
    public List<AdasEventShowDTO> getEventList(@RequestParam(required = false) List<String> eventIds, @RequestParam Map<String, String> eventMap) throws Exception {
        return adasRiskManageIntelligenceService.getEventList(eventIds, eventMap);
    }

    @PostMapping("/v1p1ListRiskEvent")
    public List<AdasEventShowDTO> v1p1ListRiskEvent(@RequestParam(required = false) List<String> eventIds, @RequestParam Map<String, String> eventMap) throws Exception {
        return adasRiskManageIntelligenceService.v1p1ListRiskEvent(eventIds, eventMap);
    }

    @PostMapping("/saveRiskEventDealInfos")
    public void saveRiskEventDealInfos(@RequestBody @Validated HBaseRiskDeal dr) throws IOException {
        adasRiskManageIntelligenceService.saveRiskEventDealInfos(dr);
    }

    /**
     * now is a required long supplied by the caller rather than read from the clock here. It is
     * handed to the service together with the validated deal info.
     */
    @PostMapping("/saveRiskDealInfos")
    public void saveRiskDealInfos(@RequestBody @Validated AdasDealInfo dealInfo, @RequestParam long now) throws IOException {
        adasRiskManageIntelligenceService.saveRiskDealInfos(dealInfo, now);
    }

    /**
     * Only mediaIds is required. status, name, riskResult and driverName arrive as null when
     * omitted, because they are boxed or String types.
     */
    @PostMapping("/saveRiskMediaDealInfos")
    public void saveRiskMediaDealInfos(@RequestParam List<byte[]> mediaIds, @RequestParam(required = false) Integer status, @RequestParam(required = false) String name, @RequestParam(required = false) Integer riskResult, @RequestParam(required = false) String driverName) throws IOException {
        adasRiskManageIntelligenceService.saveRiskMediaDealInfos(mediaIds, status, name, riskResult, driverName);
    }
}
