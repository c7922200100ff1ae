package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.travel.AppTravelDetailStatisticDTO;
import com.zw.dataservice.dto.location.report.travel.AppTravelStatisticInfoDTO;
import com.zw.dataservice.service.location.report.AppTravelStatisticsService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AppTravelStatisticsService的web接口
 */
@RestController
@RequestMapping("/appTravelStatistics")
public class AppTravelStatisticsController {

    private final AppTravelStatisticsService appTravelStatisticsService;

    public AppTravelStatisticsController(AppTravelStatisticsService appTravelStatisticsService) {
        this.appTravelStatisticsService = appTravelStatisticsService;
    }

    @PostMapping("/getTravelStatisticInfo")
    public AppTravelStatisticInfoDTO getTravelStatisticInfo(@RequestParam(required = false) String startTimeStr, @RequestParam(required = false) String endTimeStr, @RequestParam(required = false) String monitorId) throws Exception {
        return appTravelStatisticsService.getTravelStatisticInfo(startTimeStr, endTimeStr, monitorId);
    }

    @PostMapping("/getTravelDetail")
    public AppTravelDetailStatisticDTO getTravelDetail(@RequestParam(required = false) String startTimeStr, @RequestParam(required = false) String endTimeStr, @RequestParam(required = false) String monitorId) throws Exception {
        return appTravelStatisticsService.getTravelDetail(startTimeStr, endTimeStr, monitorId);
    }
}
