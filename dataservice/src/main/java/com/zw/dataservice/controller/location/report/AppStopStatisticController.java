/*
 * Exposes two POST endpoints under /appStopStatistic that take monitor ids and a time range as
 * request parameters, hand them unchanged to AppStopStatisticService, and return its DTO as the
 * response body. The first endpoint takes monitorIds and the second takes a single monitorId.
 * Neither endpoint parses or checks the values here.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.stop.AppStopDetailStatisticInfoDTO;
import com.zw.dataservice.dto.location.report.stop.AppStopStatisticInfoDTO;
import com.zw.dataservice.service.location.report.AppStopStatisticService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AppStopStatisticService的web接口
 */
@RestController
@RequestMapping("/appStopStatistic")
public class AppStopStatisticController {

    /**
     * Set once through the constructor and never reassigned, so concurrent requests share only
     * this service reference.
     */
    private final AppStopStatisticService appStopStatisticService;

    public AppStopStatisticController(AppStopStatisticService appStopStatisticService) {
        this.appStopStatisticService = appStopStatisticService;
    }

    @PostMapping("/getParkingStatisticsInfo")
    public AppStopStatisticInfoDTO getParkingStatisticsInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // Any parameter the client leaves out arrives as null, since each is optional. Exceptions
        // from the service propagate to Spring's error handling through the throws clause.
        return appStopStatisticService.getParkingStatisticsInfo(monitorIds, startTime, endTime);
    }

    @PostMapping("/getParkingDetailInfo")
    public AppStopDetailStatisticInfoDTO getParkingDetailInfo(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return appStopStatisticService.getParkingDetailInfo(monitorId, startTime, endTime);
    }
}
