/*
 * Answers load sensor queries: the LoadSensorQueryParam body is validated, checked and handed to
 * LoadStatisticsService, whose single LoadSensorInfoBO becomes the response.
 */
package com.zw.dataservice.controller.sensor.load;

import com.zw.dataservice.dto.location.sensor.LoadSensorInfoBO;
import com.zw.dataservice.param.location.LoadSensorQueryParam;
import com.zw.dataservice.service.sensor.load.LoadStatisticsService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * LoadStatisticsService的web接口
 */
@RestController
@RequestMapping("/loadStatistics")
public class LoadStatisticsController {

    private final LoadStatisticsService loadStatisticsService;

    public LoadStatisticsController(LoadStatisticsService loadStatisticsService) {
        this.loadStatisticsService = loadStatisticsService;
    }

    @PostMapping("/listLoadInfo")
    public LoadSensorInfoBO listLoadInfo(@RequestBody @Validated LoadSensorQueryParam loadSensorQueryParam) throws Exception {
        // Unlike the list-returning sensor routes, this one returns a single object; the check
        // still runs first, so a failing query never reaches the service.
        loadSensorQueryParam.checkQueryParam();
        return loadStatisticsService.listLoadInfo(loadSensorQueryParam);
    }
}
