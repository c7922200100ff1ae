/*
 * Publishes the over-speed and continuous-speed statistics of SichuanOverSpeedInfoService as POST
 * endpoints under /sichuanOverSpeedInfo. Each handler receives a JSON body that Spring binds and
 * validates, and most handlers then run the parameter object's own preparation or checks before
 * returning whatever the service produces. Paged endpoints wrap their results in PageResultBean
 * and call setQueryParam before checkQueryParam. The two continuous-speed endpoints return plain
 * lists and skip setQueryParam. The injected service is the only state shared across requests, and
 * exceptions from the checks or the service are left to propagate.
 */
package com.zw.dataservice.controller.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedOrgStatisticsDTO;
import com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedStatisticsDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorMonthRankInfoDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedMonitorNumListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgOverSpeedStatisticBO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;
import com.zw.dataservice.param.query.org.UserOrgTimeQueryParam;
import com.zw.dataservice.service.alarm.sichuan.SichuanOverSpeedInfoService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * SichuanOverSpeedInfoService的web接口
 */
@RestController
@RequestMapping("/sichuanOverSpeedInfo")
public class SichuanOverSpeedInfoController {

    /**
     * Set once by the constructor Spring calls for injection. The controller keeps no other
     * fields.
     */
    private final SichuanOverSpeedInfoService sichuanOverSpeedInfoService;

    public SichuanOverSpeedInfoController(SichuanOverSpeedInfoService sichuanOverSpeedInfoService) {
        this.sichuanOverSpeedInfoService = sichuanOverSpeedInfoService;
    }

    @PostMapping("/listOrgOverSpeedStatisticInfo")
    public PageResultBean<OrgMonthOverSpeedMonitorNumListDTO> listOrgOverSpeedStatisticInfo(@RequestBody @Validated SignOrgMonthPageQueryParam queryParam) throws Exception {
        // setQueryParam must come first, so that checkQueryParam and the service see the object as
        // setQueryParam leaves it rather than exactly as it was posted.
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.listOrgOverSpeedStatisticInfo(queryParam);
    }

    @PostMapping("/getOrgOverSpeedStatistic")
    public OrgOverSpeedStatisticBO getOrgOverSpeedStatistic(@RequestBody @Validated SignOrgDateQueryParam queryParam) throws Exception {
        // The organisation date query has no setQueryParam step, only the check.
        queryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.getOrgOverSpeedStatistic(queryParam);
    }

    @PostMapping("/listOrgOverSpeedRankInfo")
    public PageResultBean<OrgMonthOverSpeedRankDTO> listOrgOverSpeedRankInfo(@RequestBody @Validated PageOrgMonthParamBean pageQueryParam) throws Exception {
        // Organisation rank pages take PageOrgMonthParamBean, a different parameter type from the
        // organisation statistic endpoints above, though the order of calls is the same.
        pageQueryParam.setQueryParam();
        pageQueryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.listOrgOverSpeedRankInfo(pageQueryParam);
    }

    @PostMapping("/listOrgMonitorMonthOverSpeedInfo")
    public PageResultBean<MonitorOverSpeedListDTO> listOrgMonitorMonthOverSpeedInfo(@RequestBody @Validated SignOrgMonthPageQueryParam queryParam) throws Exception {
        queryParam.setQueryParam();
        queryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.listOrgMonitorMonthOverSpeedInfo(queryParam);
    }

    @PostMapping("/getMonitorOverSpeedDetail")
    public PageResultBean<MonitorOverSpeedListDTO> getMonitorOverSpeedDetail(@RequestBody @Validated PageMonitorMonthQueryParam pageQueryParam) throws Exception {
        // Returns the same MonitorOverSpeedListDTO page type as listOrgMonitorMonthOverSpeedInfo,
        // but it is driven by a monitor month query instead of an organisation month query.
        pageQueryParam.setQueryParam();
        pageQueryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.getMonitorOverSpeedDetail(pageQueryParam);
    }

    @PostMapping("/getMonitorStatisticInfo")
    public MonitorOverSpeedStatisticBO getMonitorStatisticInfo(@RequestBody @Validated SingleMonitorDateQueryParam queryParam) throws Exception {
        // No check method is called here, so the service receives the body after bean validation
        // alone.
        return sichuanOverSpeedInfoService.getMonitorStatisticInfo(queryParam);
    }

    @PostMapping("/getMonitorRankInfo")
    public PageResultBean<MonitorMonthRankInfoDTO> getMonitorRankInfo(@RequestBody @Validated PageMonitorMonthQueryParam pageQueryParam) throws Exception {
        // Uses the same set-then-check sequence as the other paged monitor endpoints before asking
        // the service for the rank page.
        pageQueryParam.setQueryParam();
        pageQueryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.getMonitorRankInfo(pageQueryParam);
    }

    @PostMapping("/listMonitorOverSpeedDetail")
    public PageResultBean<MonitorOverSpeedDetailListDTO> listMonitorOverSpeedDetail(@RequestBody @Validated PageMonitorTimeQueryParam pageQueryParam) throws Exception {
        // Returns paged detail rows over a time range, with the same set-then-check order applied
        // before the service call.
        pageQueryParam.setQueryParam();
        pageQueryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.listMonitorOverSpeedDetail(pageQueryParam);
    }

    @PostMapping("/listOrgContinuousSpeedStatistic")
    public List<ContinuousSpeedOrgStatisticsDTO> listOrgContinuousSpeedStatistic(@RequestBody @Validated UserOrgTimeQueryParam userOrgTimeQueryParam) throws Exception {
        // The organisation time query is checked with checkParam rather than checkQueryParam, and
        // it has no setQueryParam step. The result is an unpaged list.
        userOrgTimeQueryParam.checkParam();
        return sichuanOverSpeedInfoService.listOrgContinuousSpeedStatistic(userOrgTimeQueryParam);
    }

    @PostMapping("/listMonitorContinuousSpeedStatistic")
    public List<ContinuousSpeedStatisticsDTO> listMonitorContinuousSpeedStatistic(@RequestBody @Validated MonitorTimeQueryParam userMonitorTimeQueryParam) throws Exception {
        // Monitor-level counterpart of the previous endpoint: it makes one checkQueryParam call
        // and then returns an unpaged list from the service.
        userMonitorTimeQueryParam.checkQueryParam();
        return sichuanOverSpeedInfoService.listMonitorContinuousSpeedStatistic(userMonitorTimeQueryParam);
    }
}
