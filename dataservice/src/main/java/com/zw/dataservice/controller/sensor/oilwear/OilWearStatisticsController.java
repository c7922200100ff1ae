/*
 * Serves OilWearStatistics records over HTTP. A POST to /oilWearStatistics/listOilWearInfo binds
 * its JSON body to a SingleMonitorTimeQueryParam, validates and checks it, and passes it to the
 * service. The resulting list is returned as the response body.
 */
package com.zw.dataservice.controller.sensor.oilwear;

import com.zw.dataservice.domain.sensor.OilWearStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.oilwear.OilWearStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * OilWearStatisticsService的web接口
 */
@RestController
@RequestMapping("/oilWearStatistics")
public class OilWearStatisticsController {

    /**
     * Final and injected through the sole constructor, so it cannot be swapped after the
     * controller is built.
     */
    private final OilWearStatisticsService oilWearStatisticsService;

    public OilWearStatisticsController(OilWearStatisticsService oilWearStatisticsService) {
        this.oilWearStatisticsService = oilWearStatisticsService;
    }

    @PostMapping("/listOilWearInfo")
    public List<OilWearStatistics> listOilWearInfo(@RequestBody @Validated SingleMonitorTimeQueryParam queryParam) throws Exception {
        // This is the second gate after bean validation; if it throws, the exception propagates
        // through the declared throws clause and the service is never called.
        queryParam.checkQueryParam();
        return oilWearStatisticsService.listOilWearInfo(queryParam);
    }
}
