/*
 * Publishes online-duration statistics under /onlineDurationStatistic for organisations, monitors,
 * divisions and 809 platform connections, each backed by one OnlineDurationStatisticService
 * method. Every route takes a JSON body that @Validated checks before the method body runs. Routes
 * returning PageResultBean call setQueryParam and then checkQueryParam on their parameter, while
 * the list-returning routes call only checkQueryParam. The service result is returned as the
 * response without change.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.onlinedurationstatistic.DivisionMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.onlinedurationstatistic.MonitorMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.onlinedurationstatistic.OrgMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorMonthEveryDayOnlineRateBO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorOnlineDurationMonthStatisticDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionDetailDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionMonthStatisticDTO;
import com.zw.dataservice.param.location.PageDivisionMonitorOnlineQueryParam;
import com.zw.dataservice.param.location.T809PlatformDateQueryParam;
import com.zw.dataservice.param.location.T809PlatformMonthQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.service.location.report.OnlineDurationStatisticService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * OnlineDurationStatisticService的web接口
 */
@RestController
@RequestMapping("/onlineDurationStatistic")
public class OnlineDurationStatisticController {

    /**
     * The single collaborator, set once by constructor injection.
     */
    private final OnlineDurationStatisticService onlineDurationStatisticService;

    public OnlineDurationStatisticController(OnlineDurationStatisticService onlineDurationStatisticService) {
        // Spring supplies the service here; because the field is final, it cannot be swapped after
        // construction.
        this.onlineDurationStatisticService = onlineDurationStatisticService;
    }

    @PostMapping("/listOrgMonthOnlineDurationStatistic")
    public PageResultBean<OrgMonthOnlineDurationStatisticDTO> listOrgMonthOnlineDurationStatistic(@RequestBody @Validated PageOrgMonthParamBean pageOrgMonthParamBean) throws Exception {
        // setQueryParam must come before checkQueryParam so the check sees the object as
        // setQueryParam left it; reversing the calls would check the object before those values
        // are set.
        pageOrgMonthParamBean.setQueryParam();
        pageOrgMonthParamBean.checkQueryParam();
        return onlineDurationStatisticService.listOrgMonthOnlineDurationStatistic(pageOrgMonthParamBean);
    }

    @PostMapping("/listMonitorMonthOnlineDurationStatistic")
    public PageResultBean<MonitorMonthOnlineDurationStatisticDTO> listMonitorMonthOnlineDurationStatistic(@RequestBody @Validated PageMonitorMonthQueryParam pageMonitorMonthQueryParam) throws Exception {
        pageMonitorMonthQueryParam.setQueryParam();
        pageMonitorMonthQueryParam.checkQueryParam();
        // Monitor-level counterpart of the organisation route, keeping the same set-then-check
        // order.
        return onlineDurationStatisticService.listMonitorMonthOnlineDurationStatistic(pageMonitorMonthQueryParam);
    }

    @PostMapping("/listDivisionMonthOnlineDurationStatistic")
    public List<DivisionMonthOnlineDurationStatisticDTO> listDivisionMonthOnlineDurationStatistic(@RequestBody @Validated PageDivisionMonitorOnlineQueryParam pageDivisionMonitorOnlineQueryParam) throws Exception {
        // Although its parameter type is named as a page query, no setQueryParam call is made
        // here, and the result is a plain list rather than a PageResultBean.
        pageDivisionMonitorOnlineQueryParam.checkQueryParam();
        return onlineDurationStatisticService.listDivisionMonthOnlineDurationStatistic(pageDivisionMonitorOnlineQueryParam);
    }

    @PostMapping("/list809PlatformMonthOnlineDurationStatistic")
    public PageResultBean<T809PlatformConnectionMonthStatisticDTO> list809PlatformMonthOnlineDurationStatistic(@RequestBody @Validated T809PlatformMonthQueryParam pageT809PlatformMonthQueryParam) throws Exception {
        pageT809PlatformMonthQueryParam.setQueryParam();
        // Monthly totals for 809 platforms follow the same set-then-check sequence as the other
        // paged routes.
        pageT809PlatformMonthQueryParam.checkQueryParam();
        return onlineDurationStatisticService.list809PlatformMonthOnlineDurationStatistic(pageT809PlatformMonthQueryParam);
    }

    @PostMapping("/list809PlatformMonthOnlineDurationDetail")
    public PageResultBean<T809PlatformConnectionDetailDTO> list809PlatformMonthOnlineDurationDetail(@RequestBody @Validated T809PlatformDateQueryParam t809PlatformDateQueryParam) throws Exception {
        t809PlatformDateQueryParam.setQueryParam();
        // The set-then-check sequence is repeated for the date-based detail parameter before
        // delegating.
        t809PlatformDateQueryParam.checkQueryParam();
        return onlineDurationStatisticService.list809PlatformMonthOnlineDurationDetail(t809PlatformDateQueryParam);
    }

    @PostMapping("/listMonitorMonthOnlineDuration")
    public List<MonitorOnlineDurationMonthStatisticDTO> listMonitorMonthOnlineDuration(@RequestBody @Validated MonitorSingleMonthQueryParam monthQueryParam) throws Exception {
        // Single-monitor month query: the parameter is checked and passed on, and the service
        // returns MonitorOnlineDurationMonthStatisticDTO rows.
        monthQueryParam.checkQueryParam();
        return onlineDurationStatisticService.listMonitorMonthOnlineDuration(monthQueryParam);
    }

    @PostMapping("/listMonitorMonthEveryDayDuration")
    public List<MonitorMonthEveryDayOnlineRateBO> listMonitorMonthEveryDayDuration(@RequestBody @Validated MonitorSingleMonthQueryParam monitorSingleMonthQueryParam) throws Exception {
        // Shares MonitorSingleMonthQueryParam with listMonitorMonthOnlineDuration; the two routes
        // differ only in which service method they call and which element type they return.
        monitorSingleMonthQueryParam.checkQueryParam();
        return onlineDurationStatisticService.listMonitorMonthEveryDayDuration(monitorSingleMonthQueryParam);
    }
}
