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
    public List<TerminalMileageDTO> getMileageReport(@RequestParam(required = false) String timeRange, @RequestParam(required = false) String cmIds, @RequestParam(required = false) String orgIds) throws Exception {
        return terminalMileageService.getMileageReport(timeRange, cmIds, orgIds);
    }

    @PostMapping("/getMileDetailReport")
    public List<TerminalMileageDetailDTO> getMileDetailReport(@RequestParam(required = false) String timeRange, @RequestParam(required = false) String cmIds, @RequestParam(required = false) String orgIds) throws Exception {
        return terminalMileageService.getMileDetailReport(timeRange, cmIds, orgIds);
    }
}
