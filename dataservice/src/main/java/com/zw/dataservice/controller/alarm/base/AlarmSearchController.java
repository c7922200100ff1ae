/*
 * Web entry for alarm queries backed by AlarmSearchService. Several endpoints take monitor ids,
 * times and alarm types as optional string parameters, or an AlarmSearchParam body, and return
 * plain lists. The v1p1, v1p2 and platform over-speed endpoints take a paged query object, call
 * setQueryParam and then checkParam on it, and return a PageResultBean. Two endpoints look alarms
 * up by a list of primary keys, and one triggers a statistic save with no input.
 */
package com.zw.dataservice.controller.alarm.base;

import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.dto.alarm.AlarmHandleDTO;
import com.zw.dataservice.dto.alarm.AlarmInfoReportBO;
import com.zw.dataservice.dto.alarm.AlarmNumBO;
import com.zw.dataservice.dto.alarm.v1.V1p1AlarmHandleDTO;
import com.zw.dataservice.dto.alarm.v1.V1p2AlarmHandleDTO;
import com.zw.dataservice.param.alarm.AlarmSearchIoParam;
import com.zw.dataservice.param.alarm.AlarmSearchParam;
import com.zw.dataservice.param.alarm.PlatformOverSpeedAlarmQueryParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmSearchParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.alarm.base.AlarmSearchService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AlarmSearchService的web接口
 */
@RestController
@RequestMapping("/alarmSearch")
public class AlarmSearchController {

    private final AlarmSearchService alarmSearchService;

    public AlarmSearchController(AlarmSearchService alarmSearchService) {
        this.alarmSearchService = alarmSearchService;
    }

    @PostMapping("/getAlarmInfo")
    public List<AlarmHandleDTO> getAlarmInfo(@RequestBody @Validated AlarmSearchParam alarmSearchParam) throws Exception {
        return alarmSearchService.getAlarmInfo(alarmSearchParam);
    }

    @PostMapping("/getIoAlarmInfo")
    public List<AlarmHandleDTO> getIoAlarmInfo(@RequestBody @Validated AlarmSearchIoParam alarmSearchParam) throws Exception {
        return alarmSearchService.getIoAlarmInfo(alarmSearchParam);
    }

    /**
     * Every parameter is optional and is passed as a String or as null. monitorIds and alarmTypes
     * are single strings, and limitNum is null when absent rather than defaulted.
     */
    @PostMapping("/getAlarmInfoByStartTime")
    public List<AlarmHandleDTO> getAlarmInfoByStartTime(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String alarmTypes, @RequestParam(required = false) Integer limitNum) throws Exception {
        return alarmSearchService.getAlarmInfoByStartTime(monitorIds, startTime, alarmTypes, limitNum);
    }

    /**
     * Takes the same optional string parameters with an end time added; any missing value reaches
     * the service as null.
     */
    @PostMapping("/countAlarmNum")
    public List<AlarmNumBO> countAlarmNum(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) String alarmTypes) throws Exception {
        return alarmSearchService.countAlarmNum(monitorIds, startTime, endTime, alarmTypes);
    }

    @PostMapping("/getAlarmReport")
    public List<AlarmInfoReportBO> getAlarmReport(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) String alarmTypes) throws Exception {
        return alarmSearchService.getAlarmReport(monitorIds, startTime, endTime, alarmTypes);
    }

    @PostMapping("/getDayBesidesSpecifiedTimeAlarm")
    public List<AlarmHandleDTO> getDayBesidesSpecifiedTimeAlarm(@RequestBody @Validated AlarmSearchParam alarmSearchParam) throws Exception {
        return alarmSearchService.getDayBesidesSpecifiedTimeAlarm(alarmSearchParam);
    }

    /**
     * Takes a single monitorId, unlike its neighbours that take monitorIds; the Integer count from
     * the service becomes the body.
     */
    @PostMapping("/getGlobalAlarmNum")
    public Integer getGlobalAlarmNum(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) String alarmTypes) throws Exception {
        return alarmSearchService.getGlobalAlarmNum(monitorId, startTime, endTime, alarmTypes);
    }

    /**
     * Spring writes the Long from the service as the response body; a null result gives an empty
     * body.
     */
    @PostMapping("/getGlobalAlarmMinTime")
    public Long getGlobalAlarmMinTime(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) String alarmTypes) throws Exception {
        return alarmSearchService.getGlobalAlarmMinTime(monitorIds, startTime, endTime, alarmTypes);
    }

    /**
     * Takes no input and returns an empty body once the service completes; an exception from the
     * service propagates as an error response.
     */
    @PostMapping("/saveToDayAlarmStatisticToRedis")
    public void saveToDayAlarmStatisticToRedis() throws Exception {
        alarmSearchService.saveToDayAlarmStatisticToRedis();
    }

    /**
     * setQueryParam runs before checkParam, so the check sees the prepared query. Both follow bean
     * validation of the body.
     */
    @PostMapping("/v1p1GetAlarmInfo")
    public PageResultBean<V1p1AlarmHandleDTO> v1p1GetAlarmInfo(@RequestBody @Validated V1p1AlarmSearchParam alarmSearchParam) throws Exception {
        alarmSearchParam.setQueryParam();
        alarmSearchParam.checkParam();
        return alarmSearchService.v1p1GetAlarmInfo(alarmSearchParam);
    }

    /**
     * Uses the same V1p1AlarmSearchParam and the same preparation as v1p1GetAlarmInfo; only the
     * service method and the V1p2AlarmHandleDTO result type differ.
     */
    @PostMapping("/v1p2GetAlarmInfo")
    public PageResultBean<V1p2AlarmHandleDTO> v1p2GetAlarmInfo(@RequestBody @Validated V1p1AlarmSearchParam alarmSearchParam) throws Exception {
        alarmSearchParam.setQueryParam();
        alarmSearchParam.checkParam();
        return alarmSearchService.v1p2GetAlarmInfo(alarmSearchParam);
    }

    /**
     * Applies the same setQueryParam-then-checkParam sequence as the v1p1 and v1p2 queries, here
     * to the over-speed query object.
     */
    @PostMapping("/listPlatformOverSpeedAlarm")
    public PageResultBean<V1p1AlarmHandleDTO> listPlatformOverSpeedAlarm(@RequestBody @Validated PlatformOverSpeedAlarmQueryParam platformOverSpeedAlarmQueryParam) throws Exception {
        platformOverSpeedAlarmQueryParam.setQueryParam();
        platformOverSpeedAlarmQueryParam.checkParam();
        return alarmSearchService.listPlatformOverSpeedAlarm(platformOverSpeedAlarmQueryParam);
    }

    /**
     * The body is a JSON array bound directly to a List of AlarmPrimaryKeyInfoDO, and no
     * checkParam step runs. Like the V1p2 variant below, this method declares no checked
     * exception, unlike every other endpoint here.
     */
    @PostMapping("/getAlarmInfoByHbaseClientV1p1")
    public List<V1p1AlarmHandleDTO> getAlarmInfoByHbaseClientV1p1(@RequestBody @Validated List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        return alarmSearchService.getAlarmInfoByHbaseClientV1p1(primaryKeys);
    }

    /**
     * This is the V1p2 counterpart of the lookup above, returning V1p2AlarmHandleDTO items for the
     * same primary-key list.
     */
    @PostMapping("/getAlarmInfoByHbaseClientV1p2")
    public List<V1p2AlarmHandleDTO> getAlarmInfoByHbaseClientV1p2(@RequestBody @Validated List<AlarmPrimaryKeyInfoDO> primaryKeys) {
        return alarmSearchService.getAlarmInfoByHbaseClientV1p2(primaryKeys);
    }
}
