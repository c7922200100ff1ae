/*
 * Serves WorkHourStatistics records over HTTP. A POST to /workHourStatistics/listWorkHourInfo
 * binds its JSON body to a WorkHourSensorQueryParam, validates it, and then calls checkQueryParam.
 * The service's list is returned as the response body.
 */
package com.zw.dataservice.controller.sensor.workhour;

import com.zw.dataservice.domain.location.report.WorkHourStatistics;
import com.zw.dataservice.param.location.WorkHourSensorQueryParam;
import com.zw.dataservice.service.sensor.workhour.WorkHourStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * WorkHourStatisticsService的web接口
 */
@RestController
@RequestMapping("/workHourStatistics")
public class WorkHourStatisticsController {

    /**
     * Final and injected through the sole constructor; Spring resolves the service when it builds
     * this controller.
     */
    private final WorkHourStatisticsService workHourStatisticsService;

    public WorkHourStatisticsController(WorkHourStatisticsService workHourStatisticsService) {
        this.workHourStatisticsService = workHourStatisticsService;
    }

    @PostMapping("/listWorkHourInfo")
    public List<WorkHourStatistics> listWorkHourInfo(@RequestBody @Validated WorkHourSensorQueryParam queryParam) throws Exception {
        // Kept ahead of the service call so the service receives only a parameter object that got
        // past both @Validated and this check; an exception here propagates to the caller.
        queryParam.checkQueryParam();
        return workHourStatisticsService.listWorkHourInfo(queryParam);
    }
}
