/*
 * Produces mileage sensor statistics by validating the SingleMonitorTimeQueryParam body, running
 * its checkQueryParam and returning the MileStatisticInfoBO built by MileageStatisticsService.
 */
package com.zw.dataservice.controller.sensor.mileage;

import com.zw.dataservice.dto.location.sensor.MileStatisticInfoBO;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.mileage.MileageStatisticsService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * MileageStatisticsService的web接口
 */
@RestController
@RequestMapping("/mileageStatistics")
public class MileageStatisticsController {

    private final MileageStatisticsService mileageStatisticsService;

    public MileageStatisticsController(MileageStatisticsService mileageStatisticsService) {
        this.mileageStatisticsService = mileageStatisticsService;
    }

    @PostMapping("/listMileageInfo")
    public MileStatisticInfoBO listMileageInfo(@RequestBody @Validated SingleMonitorTimeQueryParam queryParam) throws Exception {
        // The explicit check follows annotation validation; if it throws, the exception propagates
        // through the declared throws clause to Spring's error handling.
        queryParam.checkQueryParam();
        return mileageStatisticsService.listMileageInfo(queryParam);
    }
}
