/*
 * Serves fatigue-driving violation statistics over HTTP. A POST to
 * /tiredDriveViolationStatisticReport/getTiredDriveViolationStatisticInfo forwards three optional
 * request parameters to the service, unchanged. It returns the service's TiredDriveViolationInfo
 * list as the response body.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddriveviolationstatisticreport.TiredDriveViolationInfo;
import com.zw.dataservice.service.supervise.v2013.shanxi.TiredDriveViolationStatisticReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * TiredDriveViolationStatisticReportService的web接口
 */
@RestController
@RequestMapping("/tiredDriveViolationStatisticReport")
public class TiredDriveViolationStatisticReportController {

    /**
     * Final and set by the sole constructor, so every request to this controller uses the same
     * service reference.
     */
    private final TiredDriveViolationStatisticReportService tiredDriveViolationStatisticReportService;

    public TiredDriveViolationStatisticReportController(TiredDriveViolationStatisticReportService tiredDriveViolationStatisticReportService) {
        this.tiredDriveViolationStatisticReportService = tiredDriveViolationStatisticReportService;
    }

    /**
     * Because each parameter is declared with required = false, Spring does not reject a request
     * that omits one; the service is still called, with null for that argument. Any error the
     * service throws propagates through the throws clause.
     */
    @PostMapping("/getTiredDriveViolationStatisticInfo")
    public List<TiredDriveViolationInfo> getTiredDriveViolationStatisticInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return tiredDriveViolationStatisticReportService.getTiredDriveViolationStatisticInfo(monitorIds, startTime, endTime);
    }
}
