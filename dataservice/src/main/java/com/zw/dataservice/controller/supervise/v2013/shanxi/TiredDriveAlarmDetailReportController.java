/*
 * Serves fatigue-driving alarm details over HTTP. A POST to
 * /tiredDriveAlarmDetailReport/getTiredAlarmInfo passes optional monitorIds, startTime and endTime
 * to the service and returns its list of TiredDriveAlarmInfoDTO.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.TiredDriveAlarmInfoDTO;
import com.zw.dataservice.service.supervise.v2013.shanxi.TiredDriveAlarmDetailReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * TiredDriveAlarmDetailReportService的web接口
 */
@RestController
@RequestMapping("/tiredDriveAlarmDetailReport")
public class TiredDriveAlarmDetailReportController {

    /**
     * Final and injected once through the sole constructor.
     */
    private final TiredDriveAlarmDetailReportService tiredDriveAlarmDetailReportService;

    public TiredDriveAlarmDetailReportController(TiredDriveAlarmDetailReportService tiredDriveAlarmDetailReportService) {
        this.tiredDriveAlarmDetailReportService = tiredDriveAlarmDetailReportService;
    }

    /**
     * The controller adds no checks of its own. Missing parameters become null, and the time
     * strings reach the service exactly as the client sent them.
     */
    @PostMapping("/getTiredAlarmInfo")
    public List<TiredDriveAlarmInfoDTO> getTiredAlarmInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return tiredDriveAlarmDetailReportService.getTiredAlarmInfo(monitorIds, startTime, endTime);
    }
}
