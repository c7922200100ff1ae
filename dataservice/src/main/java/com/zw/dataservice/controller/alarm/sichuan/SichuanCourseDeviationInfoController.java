/*
 * Web layer for course deviation alarm statistics over SichuanCourseDeviationInfoService. It
 * covers organizations, their monitors and single monitors by month, plus per-monitor alarm
 * detail. Every endpoint takes a validated JSON query object. The paged endpoints call
 * setQueryParam and then checkQueryParam and return a PageResultBean, while the single-result
 * endpoints call only checkQueryParam. No state is kept beyond the injected service.
 */
package com.zw.dataservice.controller.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationAlarmIfoDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationDetailBO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationDetailBO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgMonitorCourseDeviationDTO;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonitorMonthQueryParam;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonthDetailQueryParam;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonthStatisticQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;
import com.zw.dataservice.service.alarm.sichuan.SichuanCourseDeviationInfoService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * SichuanCourseDeviationInfoService的web接口
 */
@RestController
@RequestMapping("/sichuanCourseDeviationInfo")
public class SichuanCourseDeviationInfoController {

    private final SichuanCourseDeviationInfoService sichuanCourseDeviationInfoService;

    public SichuanCourseDeviationInfoController(SichuanCourseDeviationInfoService sichuanCourseDeviationInfoService) {
        this.sichuanCourseDeviationInfoService = sichuanCourseDeviationInfoService;
    }

    /**
     * setQueryParam precedes checkQueryParam, so the check runs on the prepared paging query
     * rather than on the raw body.
     */
    @PostMapping("/listOrgAndChildMonthStatistic")
    public PageResultBean<OrgCourseDeviationStatisticDTO> listOrgAndChildMonthStatistic(@RequestBody @Validated OrgMonthStatisticQueryParam queryParam) throws Exception {
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanCourseDeviationInfoService.listOrgAndChildMonthStatistic(queryParam);
    }

    /**
     * A detail lookup for one organization's month: there is no paging setup, only the check and
     * the service call.
     */
    @PostMapping("/getOrgMonthStatisticDetail")
    public OrgCourseDeviationDetailBO getOrgMonthStatisticDetail(@RequestBody @Validated OrgMonthDetailQueryParam queryParam) throws Exception {
        queryParam.checkQueryParam();
        return sichuanCourseDeviationInfoService.getOrgMonthStatisticDetail(queryParam);
    }

    /**
     * Returns the statistic for a single organization and month, using the same result DTO as the
     * paged list above.
     */
    @PostMapping("/getOrgMonthStatistic")
    public OrgCourseDeviationStatisticDTO getOrgMonthStatistic(@RequestBody @Validated SingleOrgSingleMonthQueryParam queryParam) throws Exception {
        queryParam.checkQueryParam();
        return sichuanCourseDeviationInfoService.getOrgMonthStatistic(queryParam);
    }

    /**
     * Pages through the monitors of an organization for a month, using the same
     * setQueryParam-then-checkQueryParam sequence.
     */
    @PostMapping("/listOrgMonitorMonthStatistic")
    public PageResultBean<OrgMonitorCourseDeviationDTO> listOrgMonitorMonthStatistic(@RequestBody @Validated OrgMonitorMonthQueryParam queryParam) throws Exception {
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanCourseDeviationInfoService.listOrgMonitorMonthStatistic(queryParam);
    }

    /**
     * Returns the paged month statistic per monitor, prepared and checked the same way before the
     * service query.
     */
    @PostMapping("/listMonitorMonthStatistic")
    public PageResultBean<MonitorCourseDeviationDTO> listMonitorMonthStatistic(@RequestBody @Validated PageMonitorSingleMonthQueryParam queryParam) throws Exception {
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanCourseDeviationInfoService.listMonitorMonthStatistic(queryParam);
    }

    /**
     * Covers a single monitor and a single month; no paging preparation is involved, so only
     * checkQueryParam runs before the service call.
     */
    @PostMapping("/getMonitorMonthStatisticDetail")
    public MonitorCourseDeviationDetailBO getMonitorMonthStatisticDetail(@RequestBody @Validated SingleMonitorSingleMonthQueryParam queryParam) throws Exception {
        queryParam.checkQueryParam();
        return sichuanCourseDeviationInfoService.getMonitorMonthStatisticDetail(queryParam);
    }

    /**
     * Lists individual alarm records for one monitor, paged. The query is prepared with
     * setQueryParam and then checked before the service is called.
     */
    @PostMapping("/listMonitorAlarmDetail")
    public PageResultBean<MonitorCourseDeviationAlarmIfoDTO> listMonitorAlarmDetail(@RequestBody @Validated PageSingleMonitorTimeQueryParam queryParam) throws Exception {
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanCourseDeviationInfoService.listMonitorAlarmDetail(queryParam);
    }
}
