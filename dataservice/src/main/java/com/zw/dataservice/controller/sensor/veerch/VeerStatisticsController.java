/*
 * Serves VeerStatistics records over HTTP. A POST to /veerStatistics/listVeerInfo binds its JSON
 * body to a VeerSensorQueryParam, validates and checks it, and returns the service's list
 * unchanged.
 */
package com.zw.dataservice.controller.sensor.veerch;

import com.zw.dataservice.domain.sensor.VeerStatistics;
import com.zw.dataservice.param.location.VeerSensorQueryParam;
import com.zw.dataservice.service.sensor.veerch.VeerStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * VeerStatisticsService的web接口
 */
@RestController
@RequestMapping("/veerStatistics")
public class VeerStatisticsController {

    /**
     * Final and supplied through the sole constructor, so the service reference is fixed for the
     * controller's lifetime.
     */
    private final VeerStatisticsService veerStatisticsService;

    public VeerStatisticsController(VeerStatisticsService veerStatisticsService) {
        this.veerStatisticsService = veerStatisticsService;
    }

    @PostMapping("/listVeerInfo")
    public List<VeerStatistics> listVeerInfo(@RequestBody @Validated VeerSensorQueryParam queryParam) throws Exception {
        // This check runs before the service, so an exception from checkQueryParam aborts the
        // request with no statistics read.
        queryParam.checkQueryParam();
        return veerStatisticsService.listVeerInfo(queryParam);
    }
}
