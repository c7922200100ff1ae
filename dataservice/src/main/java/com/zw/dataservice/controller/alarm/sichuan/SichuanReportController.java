/*
 * Serves mileage, online-rate and track-integrity reports from SichuanReportService through POST
 * endpoints under /sichuanReport. Each handler takes a validated JSON body, calls checkQueryParam
 * on it (preceded by setQueryParam on paged endpoints) and returns the service's result unchanged.
 * Paged endpoints return a PageResultBean, while list endpoints return a plain List. The service
 * reference injected at construction is the only shared state. Exceptions raised by the checks or
 * the service are not caught here and reach Spring's error handling.
 */
package com.zw.dataservice.controller.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.MonitorDrivenStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthDayMileDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthOnlineRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthTrackUnbrokenRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorOnlineDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorTractUnbrokenMileDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonitorMonthOnlineRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonthTrackUnbrokenRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.v1.V1p1MonitorOnlineDetailDTO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMaxMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgSingleMonthQueryParam;
import com.zw.dataservice.service.alarm.sichuan.SichuanReportService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * SichuanReportService的web接口
 */
@RestController
@RequestMapping("/sichuanReport")
public class SichuanReportController {

    /**
     * Assigned once through constructor injection and shared by every request thread.
     */
    private final SichuanReportService sichuanReportService;

    public SichuanReportController(SichuanReportService sichuanReportService) {
        this.sichuanReportService = sichuanReportService;
    }

    @PostMapping("/listMonitorMileageReport")
    public List<MonitorDrivenStatisticDTO> listMonitorMileageReport(@RequestBody @Validated MonitorTimeQueryParam queryParam) throws Exception {
        // List endpoints that take MonitorTimeQueryParam skip setQueryParam and go straight to the
        // check.
        queryParam.checkQueryParam();
        return sichuanReportService.listMonitorMileageReport(queryParam);
    }

    @PostMapping("/listMonitorMonthDayMileReport")
    public List<MonitorMonthDayMileDetailDTO> listMonitorMonthDayMileReport(@RequestBody @Validated MonitorSingleMonthQueryParam monitorSingleMonthQueryParam) throws Exception {
        // The single-month monitor query is checked the same way before the service builds the
        // list for the requested month.
        monitorSingleMonthQueryParam.checkQueryParam();
        return sichuanReportService.listMonitorMonthDayMileReport(monitorSingleMonthQueryParam);
    }

    @PostMapping("/pageOrgMonthVehicleOnlineRate")
    public PageResultBean<OrgMonitorMonthOnlineRateDTO> pageOrgMonthVehicleOnlineRate(@RequestBody @Validated PageOrgMonthQueryParam pageOrgSingleMonthQueryParam) throws Exception {
        // The body is a PageOrgMonthQueryParam. setQueryParam runs first and checkQueryParam
        // second, so the check sees the prepared object.
        pageOrgSingleMonthQueryParam.setQueryParam();
        pageOrgSingleMonthQueryParam.checkQueryParam();
        return sichuanReportService.pageOrgMonthVehicleOnlineRate(pageOrgSingleMonthQueryParam);
    }

    @PostMapping("/pageVehicleMonthOnlineRate")
    public PageResultBean<MonitorMonthOnlineRateDTO> pageVehicleMonthOnlineRate(@RequestBody @Validated PageMaxMonitorMonthQueryParam pageMonitorSingleMonthQueryParam) throws Exception {
        // Accepts a PageMaxMonitorMonthQueryParam, unlike the PageMonitorSingleMonthQueryParam
        // used for the track-integrity monitor page. The same set-then-check order applies.
        pageMonitorSingleMonthQueryParam.setQueryParam();
        pageMonitorSingleMonthQueryParam.checkQueryParam();
        return sichuanReportService.pageVehicleMonthOnlineRate(pageMonitorSingleMonthQueryParam);
    }

    @PostMapping("/listMonitorOnlineDetail")
    public List<MonitorOnlineDetailDTO> listMonitorOnlineDetail(@RequestBody @Validated MonitorTimeQueryParam monitorTimeQueryParam) throws Exception {
        monitorTimeQueryParam.checkQueryParam();
        // Returns MonitorOnlineDetailDTO rows after a single checkQueryParam call on the time
        // query.
        return sichuanReportService.listMonitorOnlineDetail(monitorTimeQueryParam);
    }

    @PostMapping("/listMonitorOnlineDetailV1p1")
    public List<V1p1MonitorOnlineDetailDTO> listMonitorOnlineDetailV1p1(@RequestBody @Validated MonitorTimeQueryParam monitorTimeQueryParam) throws Exception {
        // The V1p1 variant shares the request type and the check with the endpoint above. Only the
        // service method and the row type, V1p1MonitorOnlineDetailDTO, differ.
        monitorTimeQueryParam.checkQueryParam();
        return sichuanReportService.listMonitorOnlineDetailV1p1(monitorTimeQueryParam);
    }

    @PostMapping("/pageOrgMonthTrackUnbrokenRate")
    public PageResultBean<OrgMonthTrackUnbrokenRateDTO> pageOrgMonthTrackUnbrokenRate(@RequestBody @Validated PageOrgSingleMonthQueryParam pageOrgSingleMonthQueryParam) {
        // This method declares no checked exception, so the compiler limits setQueryParam,
        // checkQueryParam and the service method here to unchecked exceptions.
        pageOrgSingleMonthQueryParam.setQueryParam();
        pageOrgSingleMonthQueryParam.checkQueryParam();
        return sichuanReportService.pageOrgMonthTrackUnbrokenRate(pageOrgSingleMonthQueryParam);
    }

    @PostMapping("/pageMonitorMonthTrackUnbrokenRate")
    public PageResultBean<MonitorMonthTrackUnbrokenRateDTO> pageMonitorMonthTrackUnbrokenRate(@RequestBody @Validated PageMonitorSingleMonthQueryParam pageMonitorSingleMonthQueryParam) {
        // Also declares no checked exception, so any failure in preparation, check or service
        // surfaces as a runtime exception.
        pageMonitorSingleMonthQueryParam.setQueryParam();
        pageMonitorSingleMonthQueryParam.checkQueryParam();
        return sichuanReportService.pageMonitorMonthTrackUnbrokenRate(pageMonitorSingleMonthQueryParam);
    }

    @PostMapping("/pageMonitorTrackUnbrokenMileDetail")
    public PageResultBean<MonitorTractUnbrokenMileDTO> pageMonitorTrackUnbrokenMileDetail(@RequestBody @Validated PageMonitorTimeQueryParam pageMonitorTimeQueryParam) {
        // Returns a paged time-range detail with the same set-then-check order and no checked
        // exceptions.
        pageMonitorTimeQueryParam.setQueryParam();
        pageMonitorTimeQueryParam.checkQueryParam();
        return sichuanReportService.pageMonitorTrackUnbrokenMileDetail(pageMonitorTimeQueryParam);
    }
}
