/*
 * Lists IO sensor statistics for a single-monitor query by validating the JSON body, calling its
 * checkQueryParam and forwarding it to IoStatisticsService.
 */
package com.zw.dataservice.controller.sensor.io;

import com.zw.dataservice.domain.sensor.IoStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.io.IoStatisticsService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * IoStatisticsService的web接口
 */
@RestController
@RequestMapping("/ioStatistics")
public class IoStatisticsController {

    private final IoStatisticsService ioStatisticsService;

    public IoStatisticsController(IoStatisticsService ioStatisticsService) {
        this.ioStatisticsService = ioStatisticsService;
    }

    @PostMapping("/listIoSensorInfo")
    public List<IoStatistics> listIoSensorInfo(@RequestBody @Validated SingleMonitorTimeQueryParam param) throws Exception {
        // Must run before the service call; the service is reached only when this check and the
        // @Validated binding both succeed.
        param.checkQueryParam();
        return ioStatisticsService.listIoSensorInfo(param);
    }
}
