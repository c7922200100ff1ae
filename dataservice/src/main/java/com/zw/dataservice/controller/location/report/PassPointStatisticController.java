/*
 * Serves pass-point statistics under /passPointStatistic at three levels: organisation totals,
 * monitor totals and monitor detail. Each route binds a JSON body, validates it with @Validated,
 * calls setQueryParam and then checkQueryParam on it, and forwards it to
 * PassPointStatisticService. The response is a PageResultBean typed to the matching DTO.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.paaspoint.MonitorPassPointDetailDTO;
import com.zw.dataservice.dto.location.report.paaspoint.MonitorPassPointStatisticDTO;
import com.zw.dataservice.dto.location.report.paaspoint.OrgPassPointStatisticDTO;
import com.zw.dataservice.param.location.passpoint.MonitorPassPointDetailQueryParam;
import com.zw.dataservice.param.location.passpoint.MonitorPassPointStatisticQueryParam;
import com.zw.dataservice.param.location.passpoint.OrgPassPointStatisticQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.location.report.PassPointStatisticService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * PassPointStatisticService的web接口
 */
@RestController
@RequestMapping("/passPointStatistic")
public class PassPointStatisticController {

    /**
     * The only state held; injected through the constructor and shared by all requests.
     */
    private final PassPointStatisticService passPointStatisticService;

    public PassPointStatisticController(PassPointStatisticService passPointStatisticService) {
        this.passPointStatisticService = passPointStatisticService;
    }

    @PostMapping("/listOrgPassPointStatistic")
    public PageResultBean<OrgPassPointStatisticDTO> listOrgPassPointStatistic(@RequestBody @Validated OrgPassPointStatisticQueryParam orgPassPointStatisticQueryParam) throws Exception {
        // Order matters: setQueryParam runs first so checkQueryParam sees the prepared object. An
        // exception from either call stops the request before the service is reached.
        orgPassPointStatisticQueryParam.setQueryParam();
        orgPassPointStatisticQueryParam.checkQueryParam();
        // The page returned by the service is passed back as it is.
        return passPointStatisticService.listOrgPassPointStatistic(orgPassPointStatisticQueryParam);
    }

    @PostMapping("/listMonitorPassPointStatistic")
    public PageResultBean<MonitorPassPointStatisticDTO> listMonitorPassPointStatistic(@RequestBody @Validated MonitorPassPointStatisticQueryParam monitorPassPointStatisticQueryParam) throws Exception {
        // Monitor-level totals use the same two-step preparation as the organisation route.
        monitorPassPointStatisticQueryParam.setQueryParam();
        monitorPassPointStatisticQueryParam.checkQueryParam();
        return passPointStatisticService.listMonitorPassPointStatistic(monitorPassPointStatisticQueryParam);
    }

    @PostMapping("/listMonitorPassPointDetail")
    public PageResultBean<MonitorPassPointDetailDTO> listMonitorPassPointDetail(@RequestBody @Validated MonitorPassPointDetailQueryParam monitorPassPointDetailQueryParam) throws Exception {
        // Monitor detail goes through the identical set-then-check sequence before the service
        // returns a page of MonitorPassPointDetailDTO.
        monitorPassPointDetailQueryParam.setQueryParam();
        monitorPassPointDetailQueryParam.checkQueryParam();
        return passPointStatisticService.listMonitorPassPointDetail(monitorPassPointDetailQueryParam);
    }
}
