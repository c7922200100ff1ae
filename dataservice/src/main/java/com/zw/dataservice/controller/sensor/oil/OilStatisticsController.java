/*
 * Serves oil statistics in two forms under /oilStatistics: a paged view driven by
 * OilMileDetailQueryParam and a full list for a SingleMonitorTimeQueryParam. Both routes validate
 * the body and run checkQueryParam before calling OilStatisticsService. Only the paged route calls
 * setQueryParam first.
 */
package com.zw.dataservice.controller.sensor.oil;

import com.zw.dataservice.domain.sensor.OilStatistics;
import com.zw.dataservice.param.location.OilMileDetailQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.oil.OilStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * OilStatisticsService的web接口
 */
@RestController
@RequestMapping("/oilStatistics")
public class OilStatisticsController {

    private final OilStatisticsService oilStatisticsService;

    public OilStatisticsController(OilStatisticsService oilStatisticsService) {
        this.oilStatisticsService = oilStatisticsService;
    }

    @PostMapping("/pageOilInfo")
    public PageResultBean<OilStatistics> pageOilInfo(@RequestBody @Validated OilMileDetailQueryParam queryParam) throws Exception {
        // Called before checkQueryParam so the check sees the values this call sets.
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return oilStatisticsService.pageOilInfo(queryParam);
    }

    @PostMapping("/listOilInfo")
    public List<OilStatistics> listOilInfo(@RequestBody @Validated SingleMonitorTimeQueryParam queryParam) throws Exception {
        queryParam.checkQueryParam();
        // There is no setQueryParam step here; the list query goes straight from checking to the
        // service.
        return oilStatisticsService.listOilInfo(queryParam);
    }
}
