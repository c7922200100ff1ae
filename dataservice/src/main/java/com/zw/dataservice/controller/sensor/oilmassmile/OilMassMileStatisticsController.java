/*
 * Serves oil-mass and mileage statistics over HTTP. A POST to
 * /oilMassMileStatistics/listOilMassMileStatistics binds its JSON body to a MonitorTimeQueryParam,
 * validates and checks it, and hands it to the service. The service's list goes back as the
 * response body, unchanged.
 */
package com.zw.dataservice.controller.sensor.oilmassmile;

import com.zw.dataservice.domain.location.report.OilMassMile;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.oilmassmile.OilMassMileStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * OilMassMileStatisticsService的web接口
 */
@RestController
@RequestMapping("/oilMassMileStatistics")
public class OilMassMileStatisticsController {

    /**
     * Final and set by the sole constructor, which Spring uses for injection, so every request to
     * this controller goes through this one service reference.
     */
    private final OilMassMileStatisticsService oilMassMileStatisticsService;

    public OilMassMileStatisticsController(OilMassMileStatisticsService oilMassMileStatisticsService) {
        this.oilMassMileStatisticsService = oilMassMileStatisticsService;
    }

    @PostMapping("/listOilMassMileStatistics")
    public List<OilMassMile> listOilMassMileStatistics(@RequestBody @Validated MonitorTimeQueryParam queryParam) throws Exception {
        // Runs after the @Validated annotation checks and before the service call, so an exception
        // thrown here ends the request before any statistics are queried.
        queryParam.checkQueryParam();
        return oilMassMileStatisticsService.listOilMassMileStatistics(queryParam);
    }
}
