/*
 * Serves TempStatistics records over HTTP. A POST to /tempStatistics/listTempInfo binds its JSON
 * body to a TempSensorQueryParam, validates and checks it, then returns whatever list the service
 * produces.
 */
package com.zw.dataservice.controller.sensor.temp;

import com.zw.dataservice.domain.sensor.TempStatistics;
import com.zw.dataservice.param.location.TempSensorQueryParam;
import com.zw.dataservice.service.sensor.temp.TempStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * TempStatisticsService的web接口
 */
@RestController
@RequestMapping("/tempStatistics")
public class TempStatisticsController {

    /**
     * Injected once by the sole constructor and final afterwards, so all requests share this
     * reference.
     */
    private final TempStatisticsService tempStatisticsService;

    public TempStatisticsController(TempStatisticsService tempStatisticsService) {
        this.tempStatisticsService = tempStatisticsService;
    }

    @PostMapping("/listTempInfo")
    public List<TempStatistics> listTempInfo(@RequestBody @Validated TempSensorQueryParam queryParam) throws Exception {
        // Called before the service so a parameter object that fails its own checks never reaches
        // the query; any exception surfaces to Spring's error handling.
        queryParam.checkQueryParam();
        return tempStatisticsService.listTempInfo(queryParam);
    }
}
