/*
 * Serves overspeed violation statistics over HTTP. A POST to
 * /overSpeedViolationStatisticReport/getOverSpeedViolationStatisticInfo forwards monitorIds,
 * startTime and endTime to the service without inspecting them. The service's list of
 * OverSpeedViolationInfo comes back as the response body.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationInfo;
import com.zw.dataservice.service.supervise.v2013.shanxi.OverSpeedViolationStatisticReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * OverSpeedViolationStatisticReportService的web接口
 */
@RestController
@RequestMapping("/overSpeedViolationStatisticReport")
public class OverSpeedViolationStatisticReportController {

    /**
     * Final and injected through the sole constructor, so the controller always calls this one
     * service reference.
     */
    private final OverSpeedViolationStatisticReportService overSpeedViolationStatisticReportService;

    public OverSpeedViolationStatisticReportController(OverSpeedViolationStatisticReportService overSpeedViolationStatisticReportService) {
        this.overSpeedViolationStatisticReportService = overSpeedViolationStatisticReportService;
    }

    /**
     * Each parameter is optional. A request that leaves one out still reaches the service, with
     * null in that argument position, so any range or presence rules belong to the service.
     */
    @PostMapping("/getOverSpeedViolationStatisticInfo")
    public List<OverSpeedViolationInfo> getOverSpeedViolationStatisticInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return overSpeedViolationStatisticReportService.getOverSpeedViolationStatisticInfo(monitorIds, startTime, endTime);
    }
}
