/*
 * Lists OBD statistics: the MonitorTimeQueryParam body passes @Validated binding and
 * checkQueryParam before ObdStatisticsService is queried, and the service's list is returned as
 * the response.
 */
package com.zw.dataservice.controller.sensor.obd;

import com.zw.dataservice.domain.sensor.ObdStatistics;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.obd.ObdStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ObdStatisticsService的web接口
 */
@RestController
@RequestMapping("/obdStatistics")
public class ObdStatisticsController {

    private final ObdStatisticsService obdStatisticsService;

    public ObdStatisticsController(ObdStatisticsService obdStatisticsService) {
        this.obdStatisticsService = obdStatisticsService;
    }

    @PostMapping("/listObdInfo")
    public List<ObdStatistics> listObdInfo(@RequestBody @Validated MonitorTimeQueryParam queryParam) throws Exception {
        queryParam.checkQueryParam();
        // Reached only after checkQueryParam returns normally; the service list goes back to the
        // client unchanged.
        return obdStatisticsService.listObdInfo(queryParam);
    }
}
