/*
 * Serves device failure statistics for a monitor and date query through DeviceFailureService.
 */
package com.zw.dataservice.controller.alarm.sichuan;

import com.zw.dataservice.dto.supervise.v2013.sichuan.DeviceFailureStatisticDTO;
import com.zw.dataservice.param.query.monitor.MonitorDateQueryParam;
import com.zw.dataservice.service.alarm.sichuan.DeviceFailureService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * DeviceFailureService的web接口
 */
@RestController
@RequestMapping("/deviceFailure")
public class DeviceFailureController {

    private final DeviceFailureService deviceFailureService;

    public DeviceFailureController(DeviceFailureService deviceFailureService) {
        this.deviceFailureService = deviceFailureService;
    }

    /**
     * The body is bean-validated, then checkQueryParam runs on it before the service builds the
     * list. This method declares no checked exception, so only unchecked ones can leave it and
     * reach Spring's error handling.
     */
    @PostMapping("/listDeviceFailureStaInfo")
    public List<DeviceFailureStatisticDTO> listDeviceFailureStaInfo(@RequestBody @Validated MonitorDateQueryParam queryParam) {
        queryParam.checkQueryParam();
        return deviceFailureService.listDeviceFailureStaInfo(queryParam);
    }
}
