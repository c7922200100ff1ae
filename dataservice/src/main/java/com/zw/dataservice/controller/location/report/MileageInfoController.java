/*
 * Groups mileage-related POST endpoints under /mileageInfo, each delegating to MileageInfoService.
 * Two request styles are mixed. The string-parameter routes forward loose request parameters
 * directly. The body routes take a validated JSON object and call its checkParam or
 * checkQueryParam before delegating. The offline-move list route also calls setQueryParam ahead of
 * checkParam, and the two offline-move handle routes return nothing, so a successful call answers
 * with an empty body.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.MileageDetailBO;
import com.zw.dataservice.dto.location.report.MileageStatisticDTO;
import com.zw.dataservice.dto.location.report.monthmile.MonthMileStatisticDTO;
import com.zw.dataservice.dto.location.v1.V1P1MileageStatisticInfoDTO;
import com.zw.dataservice.param.location.DayOfflineMoveQueryParam;
import com.zw.dataservice.param.location.OfflineMoveBatchHandleParam;
import com.zw.dataservice.param.location.OfflineMoveHandleParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleDayQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.service.location.report.MileageInfoService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * MileageInfoService的web接口
 */
@RestController
@RequestMapping("/mileageInfo")
public class MileageInfoController {

    private final MileageInfoService mileageInfoService;

    public MileageInfoController(MileageInfoService mileageInfoService) {
        this.mileageInfoService = mileageInfoService;
    }

    @PostMapping("/getMileStatisticInfo")
    public List<MileageStatisticDTO> getMileStatisticInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // monitorIds, startTime and endTime are optional strings passed through as given, and are
        // null when omitted.
        return mileageInfoService.getMileStatisticInfo(monitorIds, startTime, endTime);
    }

    @PostMapping("/getDailyMileInfo")
    public List<MileageDetailBO> getDailyMileInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // Takes the same three optional strings as getMileStatisticInfo; only the service method
        // and the element type of the result differ.
        return mileageInfoService.getDailyMileInfo(monitorIds, startTime, endTime);
    }

    @PostMapping("/listMonitorMonthEveryDayGpsMile")
    public List<MonthMileStatisticDTO> listMonitorMonthEveryDayGpsMile(@RequestBody @Validated MonitorSingleMonthQueryParam mileageStatisticQueryParam) throws Exception {
        // The explicit check runs after bean validation, so the service only sees a month query
        // that passed both stages.
        mileageStatisticQueryParam.checkQueryParam();
        return mileageInfoService.listMonitorMonthEveryDayGpsMile(mileageStatisticQueryParam);
    }

    @PostMapping("/listMonitorMonthEveryDayMile")
    public List<V1P1MileageStatisticInfoDTO> listMonitorMonthEveryDayMile(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String month) throws Exception {
        // Unlike listMonitorMonthEveryDayGpsMile, month arrives here as a raw request-parameter
        // string with no validation in this controller.
        return mileageInfoService.listMonitorMonthEveryDayMile(monitorId, month);
    }

    @PostMapping("/listMonitorDateMile")
    public List<V1P1MileageStatisticInfoDTO> listMonitorDateMile(@RequestBody @Validated MonitorSingleDayQueryParam param) throws Exception {
        param.checkParam();
        return mileageInfoService.listMonitorDateMile(param);
    }

    @PostMapping("/listMonitorDayOfflineMoveInfo")
    public PageResultBean listMonitorDayOfflineMoveInfo(@RequestBody @Validated DayOfflineMoveQueryParam param) throws Exception {
        // setQueryParam comes first so whatever values it sets are in place before checkParam
        // inspects the object.
        param.setQueryParam();
        param.checkParam();
        return mileageInfoService.listMonitorDayOfflineMoveInfo(param);
    }

    @PostMapping("/handleOfflineMoveInfo")
    public void handleOfflineMoveInfo(@RequestBody @Validated OfflineMoveHandleParam param) throws Exception {
        param.checkParam();
        // No result is returned; the HTTP response body is empty when the service completes
        // without throwing.
        mileageInfoService.handleOfflineMoveInfo(param);
    }

    @PostMapping("/batchHandleOfflineMoveInfo")
    public void batchHandleOfflineMoveInfo(@RequestBody @Validated OfflineMoveBatchHandleParam param) throws Exception {
        param.checkParam();
        // Batch counterpart of handleOfflineMoveInfo, keeping the same check-then-delegate order
        // and empty response.
        mileageInfoService.batchHandleOfflineMoveInfo(param);
    }
}
