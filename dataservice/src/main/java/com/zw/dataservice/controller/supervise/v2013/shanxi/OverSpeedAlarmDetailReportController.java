/*
 * Serves overspeed alarm details over HTTP. A POST to
 * /overSpeedAlarmDetailReport/getOverSpeedAlarmDetailList forwards monitorIds, a time range and a
 * speedType to the service, and returns its list of SxOverSpeedAlarmInfoDTO.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.SxOverSpeedAlarmInfoDTO;
import com.zw.dataservice.service.supervise.v2013.shanxi.OverSpeedAlarmDetailReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * OverSpeedAlarmDetailReportService的web接口
 */
@RestController
@RequestMapping("/overSpeedAlarmDetailReport")
public class OverSpeedAlarmDetailReportController {

    /**
     * Final and set by the sole constructor.
     */
    private final OverSpeedAlarmDetailReportService overSpeedAlarmDetailReportService;

    public OverSpeedAlarmDetailReportController(OverSpeedAlarmDetailReportService overSpeedAlarmDetailReportService) {
        this.overSpeedAlarmDetailReportService = overSpeedAlarmDetailReportService;
    }

    /**
     * speedType is a boxed Integer with required = false, so omitting it passes null rather than
     * zero. A non-numeric value fails Spring's conversion before the method runs. The string
     * parameters also become null when absent.
     */
    @PostMapping("/getOverSpeedAlarmDetailList")
    public List<SxOverSpeedAlarmInfoDTO> getOverSpeedAlarmDetailList(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) Integer speedType) throws Exception {
        return overSpeedAlarmDetailReportService.getOverSpeedAlarmDetailList(monitorIds, startTime, endTime, speedType);
    }
}
