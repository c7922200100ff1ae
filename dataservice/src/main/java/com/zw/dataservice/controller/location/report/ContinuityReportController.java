/*
 * Serves continuity report queries under /continuityReport. /getData takes a ContinuityQueryParam
 * JSON body and /v1p1ListContinuityData takes a V1p1ContinuityQueryParam. Each request body is
 * first bound and run through bean validation by @Validated, then the parameter object's own
 * checkQueryParam runs, and only then is ContinuityReportService called.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.TrackValidityDTO;
import com.zw.dataservice.dto.location.report.v1.V1p1TrackValidityDTO;
import com.zw.dataservice.param.location.ContinuityQueryParam;
import com.zw.dataservice.param.location.v1.V1p1ContinuityQueryParam;
import com.zw.dataservice.service.location.report.ContinuityReportService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ContinuityReportService的web接口
 */
@RestController
@RequestMapping("/continuityReport")
public class ContinuityReportController {

    private final ContinuityReportService continuityReportService;

    public ContinuityReportController(ContinuityReportService continuityReportService) {
        this.continuityReportService = continuityReportService;
    }

    @PostMapping("/getData")
    public TrackValidityDTO getData(@RequestBody @Validated ContinuityQueryParam continuityQueryParam) throws Exception {
        // Runs after annotation validation and before the service call; an exception thrown here
        // ends the request without any query being made.
        continuityQueryParam.checkQueryParam();
        return continuityReportService.getData(continuityQueryParam);
    }

    @PostMapping("/v1p1ListContinuityData")
    public V1p1TrackValidityDTO v1p1ListContinuityData(@RequestBody @Validated V1p1ContinuityQueryParam continuityQueryParam) throws Exception {
        // Uses the same validate-then-check-then-delegate order as getData, applied to the v1p1
        // parameter type.
        continuityQueryParam.checkQueryParam();
        return continuityReportService.v1p1ListContinuityData(continuityQueryParam);
    }
}
