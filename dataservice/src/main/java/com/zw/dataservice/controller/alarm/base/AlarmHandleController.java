/*
 * Accepts alarm handling requests as validated JSON bodies and passes each one to the matching
 * AlarmHandleService method, returning nothing. The batch and plain update endpoints go straight
 * to the service. The primary-key, v1p1 and v1p2 endpoints first call checkParam on their
 * parameter object before handing it over.
 */
package com.zw.dataservice.controller.alarm.base;

import com.zw.dataservice.param.alarm.AlarmHandleInfoParam;
import com.zw.dataservice.param.alarm.AlarmHandleParam;
import com.zw.dataservice.param.alarm.BatchAlarmHandleParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmHandleParam;
import com.zw.dataservice.param.alarm.v1.V1p2AlarmHandleParam;
import com.zw.dataservice.service.alarm.base.AlarmHandleService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * AlarmHandleService的web接口
 */
@RestController
@RequestMapping("/alarmHandle")
public class AlarmHandleController {

    private final AlarmHandleService alarmHandleService;

    public AlarmHandleController(AlarmHandleService alarmHandleService) {
        this.alarmHandleService = alarmHandleService;
    }

    @PostMapping("/batchUpdateAlarmInfo")
    public void batchUpdateAlarmInfo(@RequestBody @Validated BatchAlarmHandleParam alarmHandleParam) throws Exception {
        alarmHandleService.batchUpdateAlarmInfo(alarmHandleParam);
    }

    @PostMapping("/updateAlarmInfo")
    public void updateAlarmInfo(@RequestBody @Validated AlarmHandleParam alarmHandleParam) throws Exception {
        alarmHandleService.updateAlarmInfo(alarmHandleParam);
    }

    @PostMapping("/handleAlarmByPrimaryKey")
    public void handleAlarmByPrimaryKey(@RequestBody @Validated AlarmHandleInfoParam alarmHandleParam) throws Exception {
        alarmHandleParam.checkParam();
        alarmHandleService.handleAlarmByPrimaryKey(alarmHandleParam);
    }

    @PostMapping("/v1p1UpdateAlarmInfo")
    public void v1p1UpdateAlarmInfo(@RequestBody @Validated V1p1AlarmHandleParam alarmHandleParam) throws Exception {
        alarmHandleParam.checkParam();
        alarmHandleService.v1p1UpdateAlarmInfo(alarmHandleParam);
    }

    @PostMapping("/v1p2UpdateAlarmInfo")
    public void v1p2UpdateAlarmInfo(@RequestBody @Validated V1p2AlarmHandleParam alarmHandleParam) throws Exception {
        alarmHandleParam.checkParam();
        alarmHandleService.v1p2UpdateAlarmInfo(alarmHandleParam);
    }
}
