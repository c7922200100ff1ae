/*
 * Serves TyreStatistics records over HTTP. A POST to /tyreStatistics/getTyreStatistics binds its
 * JSON body to a SingleMonitorTimeQueryParam, runs annotation validation and then checkQueryParam,
 * and returns the service's list as the response.
 */
package com.zw.dataservice.controller.sensor.tyre;

import com.zw.dataservice.domain.location.report.TyreStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.tyre.TyreStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * TyreStatisticsService的web接口
 */
@RestController
@RequestMapping("/tyreStatistics")
public class TyreStatisticsController {

    /**
     * Final and set by the sole constructor, which is the one Spring calls when creating this
     * controller.
     */
    private final TyreStatisticsService tyreStatisticsService;

    public TyreStatisticsController(TyreStatisticsService tyreStatisticsService) {
        this.tyreStatisticsService = tyreStatisticsService;
    }

    @PostMapping("/getTyreStatistics")
    public List<TyreStatistics> getTyreStatistics(@RequestBody @Validated SingleMonitorTimeQueryParam queryParam) throws Exception {
        // The order matters: annotation validation has already passed, and this check must also
        // pass before the service runs, because an exception here skips the lookup entirely.
        queryParam.checkQueryParam();
        return tyreStatisticsService.getTyreStatistics(queryParam);
    }
}
