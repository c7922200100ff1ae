/*
 * Maps two POST routes under /appTravelStatistics onto AppTravelStatisticsService: one summarises
 * travel for the monitorIds parameter, and the other returns detail for a single monitorId.
 * Parameters are read as plain strings and forwarded as they are, so any format or range checks
 * happen in the service.
 */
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

    /**
     * Set only by the constructor and never reassigned, which lets one controller instance serve
     * every request.
     */
    private final AppTravelStatisticsService appTravelStatisticsService;

    public AppTravelStatisticsController(AppTravelStatisticsService appTravelStatisticsService) {
        this.appTravelStatisticsService = appTravelStatisticsService;
    }

    @PostMapping("/getTravelStatisticInfo")
    public AppTravelStatisticInfoDTO getTravelStatisticInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // Optional parameters missing from the request reach the service as null; no default is
        // substituted here.
        return appTravelStatisticsService.getTravelStatisticInfo(monitorIds, startTime, endTime);
    }

    @PostMapping("/getTravelDetail")
    public AppTravelDetailStatisticDTO getTravelDetail(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return appTravelStatisticsService.getTravelDetail(monitorId, startTime, endTime);
    }
}
