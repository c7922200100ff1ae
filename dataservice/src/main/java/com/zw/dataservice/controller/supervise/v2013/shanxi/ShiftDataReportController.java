/*
 * Serves ShiftDataInfo records over HTTP. A POST to /shiftDataReport/listMonitorShiftData forwards
 * three optional request parameters to the service and returns its list unchanged.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.shiftdatareport.ShiftDataInfo;
import com.zw.dataservice.service.supervise.v2013.shanxi.ShiftDataReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * ShiftDataReportService的web接口
 */
@RestController
@RequestMapping("/shiftDataReport")
public class ShiftDataReportController {

    /**
     * Final and set by the sole constructor, the one Spring calls for injection.
     */
    private final ShiftDataReportService shiftDataReportService;

    public ShiftDataReportController(ShiftDataReportService shiftDataReportService) {
        this.shiftDataReportService = shiftDataReportService;
    }

    /**
     * monitorIds, startTime and endTime are passed on in that order. Any that are omitted arrive
     * at the service as null, and blank ones as empty strings.
     */
    @PostMapping("/listMonitorShiftData")
    public List<ShiftDataInfo> listMonitorShiftData(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return shiftDataReportService.listMonitorShiftData(monitorIds, startTime, endTime);
    }
}
