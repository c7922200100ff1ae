/*
 * Serves monitor online-rate information over HTTP. A POST to /onlineRateReport/getOnlineRateInfo
 * reads three optional request parameters and passes them straight to the service, returning its
 * list of MonitorOnlineInfoDTO.
 */
package com.zw.dataservice.controller.supervise.v2013.jtt;

import com.zw.dataservice.dto.supervise.v2013.jtt.MonitorOnlineInfoDTO;
import com.zw.dataservice.service.supervise.v2013.jtt.OnlineRateReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * OnlineRateReportService的web接口
 */
@RestController
@RequestMapping("/onlineRateReport")
public class OnlineRateReportController {

    /**
     * Final and injected through the sole constructor.
     */
    private final OnlineRateReportService onlineRateReportService;

    public OnlineRateReportController(OnlineRateReportService onlineRateReportService) {
        this.onlineRateReportService = onlineRateReportService;
    }

    /**
     * With required = false, a request missing any of the three parameters is not rejected; the
     * service receives null for it. The time strings are forwarded as text, unparsed.
     */
    @PostMapping("/getOnlineRateInfo")
    public List<MonitorOnlineInfoDTO> getOnlineRateInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return onlineRateReportService.getOnlineRateInfo(monitorIds, startTime, endTime);
    }
}
