/*
 * Offers terminal mileage reports under /terminalMileage: a summary for the monitors in monitorIds
 * and a detail list for one monitorId, both with an optional startTime and endTime. The strings
 * are forwarded untouched to TerminalMileageService.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.TerminalMileageDTO;
import com.zw.dataservice.dto.location.report.TerminalMileageDetailDTO;
import com.zw.dataservice.service.location.report.TerminalMileageService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * TerminalMileageService的web接口
 */
@RestController
@RequestMapping("/terminalMileage")
public class TerminalMileageController {

    private final TerminalMileageService terminalMileageService;

    public TerminalMileageController(TerminalMileageService terminalMileageService) {
        this.terminalMileageService = terminalMileageService;
    }

    @PostMapping("/getMileageReport")
    public List<TerminalMileageDTO> getMileageReport(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // Omitted parameters become null because each is optional; any parsing or range checking
        // is left to the service.
        return terminalMileageService.getMileageReport(monitorIds, startTime, endTime);
    }

    @PostMapping("/getMileDetailReport")
    public List<TerminalMileageDetailDTO> getMileDetailReport(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // Takes a single monitorId instead of monitorIds, and otherwise passes values on the same
        // way as getMileageReport.
        return terminalMileageService.getMileDetailReport(monitorId, startTime, endTime);
    }
}
