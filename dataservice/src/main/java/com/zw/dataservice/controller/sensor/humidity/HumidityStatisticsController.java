/*
 * Returns humidity statistics for the query in the JSON body. The body is bean-validated, then
 * checked by checkQueryParam, then passed to HumidityStatisticsService.
 */
package com.zw.dataservice.controller.sensor.humidity;

import com.zw.dataservice.domain.sensor.HumidityStatistic;
import com.zw.dataservice.param.location.HumiditySensorInfoQueryParam;
import com.zw.dataservice.service.sensor.humidity.HumidityStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * HumidityStatisticsService的web接口
 */
@RestController
@RequestMapping("/humidityStatistics")
public class HumidityStatisticsController {

    private final HumidityStatisticsService humidityStatisticsService;

    public HumidityStatisticsController(HumidityStatisticsService humidityStatisticsService) {
        this.humidityStatisticsService = humidityStatisticsService;
    }

    @PostMapping("/getHumidityStatistics")
    public List<HumidityStatistic> getHumidityStatistics(@RequestBody @Validated HumiditySensorInfoQueryParam param) throws Exception {
        // An exception thrown by this check ends the request before the service runs, so the
        // service only receives parameters that passed both validation steps.
        param.checkQueryParam();
        return humidityStatisticsService.getHumidityStatistics(param);
    }
}
