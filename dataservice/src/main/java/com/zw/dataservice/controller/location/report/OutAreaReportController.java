/*
 * Builds an out-of-area report by handing monitorIds, endTime and totalTime from the request
 * straight to OutAreaReportService and returning its list.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.OutAreaReportDTO;
import com.zw.dataservice.service.location.report.OutAreaReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * OutAreaReportService的web接口
 */
@RestController
@RequestMapping("/outAreaReport")
public class OutAreaReportController {

    private final OutAreaReportService outAreaReportService;

    public OutAreaReportController(OutAreaReportService outAreaReportService) {
        this.outAreaReportService = outAreaReportService;
    }

    @PostMapping("/getData")
    public List<OutAreaReportDTO> getData(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String endTime, @RequestParam int totalTime) throws Exception {
        // totalTime is the one required parameter: if it is missing or not a valid int, Spring
        // rejects the request before this method runs. monitorIds and endTime may arrive as null.
        return outAreaReportService.getData(monitorIds, endTime, totalTime);
    }
}
