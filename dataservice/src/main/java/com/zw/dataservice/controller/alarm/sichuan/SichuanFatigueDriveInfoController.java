/*
 * Exposes the fatigue-driving statistics of SichuanFatigueDriveInfoService as POST endpoints under
 * /sichuanFatigueDriveInfo, and every one of them takes a JSON body. Spring binds and
 * bean-validates that body before the method runs. Most handlers then call setQueryParam and then
 * checkQueryParam on it, and pass the same object to the service, returning the service's result
 * as the response. The endpoints move from organisation-level counts and ranks to per-monitor
 * counts, a single monitor's statistic and its paged alarm list. The injected service is the only
 * state, and exceptions from the checks or the service propagate to Spring's error handling.
 */
package com.zw.dataservice.controller.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveNumRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveNumDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveStatisticBO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;
import com.zw.dataservice.service.alarm.sichuan.SichuanFatigueDriveInfoService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * SichuanFatigueDriveInfoService的web接口
 */
@RestController
@RequestMapping("/sichuanFatigueDriveInfo")
public class SichuanFatigueDriveInfoController {

    /**
     * Set by the only constructor, which Spring uses for injection without an explicit autowiring
     * annotation. Being final, it is assigned once and shared by all request threads.
     */
    private final SichuanFatigueDriveInfoService sichuanFatigueDriveInfoService;

    public SichuanFatigueDriveInfoController(SichuanFatigueDriveInfoService sichuanFatigueDriveInfoService) {
        this.sichuanFatigueDriveInfoService = sichuanFatigueDriveInfoService;
    }

    @PostMapping("/listOrgNumStatistic")
    public PageResultBean<OrgFatigueDriveNumDTO> listOrgNumStatistic(@RequestBody @Validated SignOrgMonthPageQueryParam queryParam) throws Exception {
        // setQueryParam runs before checkQueryParam, so whatever it changes on the object is what
        // the check and the service see. Swapping the two would make the check look at the body
        // before that preparation.
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanFatigueDriveInfoService.listOrgNumStatistic(queryParam);
    }

    @PostMapping("/getOrgStatisticDetail")
    public OrgFatigueDriveStatisticBO getOrgStatisticDetail(@RequestBody @Validated SignOrgDateQueryParam queryParam) throws Exception {
        // This date-based organisation parameter gets only checkQueryParam, with no setQueryParam
        // step before it.
        queryParam.checkQueryParam();
        return sichuanFatigueDriveInfoService.getOrgStatisticDetail(queryParam);
    }

    @PostMapping("/listOrgRankInfo")
    public PageResultBean<OrgFatigueDriveRankDTO> listOrgRankInfo(@RequestBody @Validated PageOrgMonthParamBean pageQueryParam) throws Exception {
        pageQueryParam.setQueryParam();
        pageQueryParam.checkQueryParam();
        return sichuanFatigueDriveInfoService.listOrgRankInfo(pageQueryParam);
    }

    @PostMapping("/listOrgMonitorNumStatistic")
    public PageResultBean<MonitorFatigueDriveNumRankDTO> listOrgMonitorNumStatistic(@RequestBody @Validated SignOrgMonthPageQueryParam queryParam) throws Exception {
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanFatigueDriveInfoService.listOrgMonitorNumStatistic(queryParam);
    }

    @PostMapping("/listMonitorNumAndRankStatistic")
    public PageResultBean<MonitorFatigueDriveNumRankDTO> listMonitorNumAndRankStatistic(@RequestBody @Validated PageMonitorMonthQueryParam pageQueryParam) throws Exception {
        pageQueryParam.setQueryParam();
        pageQueryParam.checkQueryParam();
        return sichuanFatigueDriveInfoService.listMonitorNumAndRankStatistic(pageQueryParam);
    }

    @PostMapping("/getMonitorStatisticDetail")
    public MonitorFatigueDriveStatisticBO getMonitorStatisticDetail(@RequestBody @Validated SingleMonitorDateQueryParam queryParam) throws Exception {
        // Only the bean validation triggered by @Validated runs on this body. No checkQueryParam
        // call is made before the service is reached.
        return sichuanFatigueDriveInfoService.getMonitorStatisticDetail(queryParam);
    }

    @PostMapping("/listMonitorFatiguedAlarm")
    public PageResultBean<MonitorFatigueDriveDetailListDTO> listMonitorFatiguedAlarm(@RequestBody @Validated PageMonitorTimeQueryParam queryParam) throws Exception {
        // Follows the same set-then-check order, and the resulting page of alarm details is
        // returned exactly as the service builds it.
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanFatigueDriveInfoService.listMonitorFatiguedAlarm(queryParam);
    }
}
