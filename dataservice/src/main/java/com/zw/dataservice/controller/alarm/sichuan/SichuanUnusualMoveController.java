/*
 * Exposes SichuanUnusualMoveService's unusual-move statistics as two POST endpoints under
 * /sichuanUnusualMove, one per organisation and one per monitor. Each binds and validates a JSON
 * body, runs the parameter's own check and returns the service's list unchanged, with no paging.
 */
package com.zw.dataservice.controller.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.MonitorUnusualMoveStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.OrgUnusualMoveStatisticDTO;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.org.UserOrgTimeQueryParam;
import com.zw.dataservice.service.alarm.sichuan.SichuanUnusualMoveService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * SichuanUnusualMoveService的web接口
 */
@RestController
@RequestMapping("/sichuanUnusualMove")
public class SichuanUnusualMoveController {

    /**
     * Injected once through the constructor. It is the only state.
     */
    private final SichuanUnusualMoveService sichuanUnusualMoveService;

    public SichuanUnusualMoveController(SichuanUnusualMoveService sichuanUnusualMoveService) {
        this.sichuanUnusualMoveService = sichuanUnusualMoveService;
    }

    @PostMapping("/listOrgUnusualMoveStatistic")
    public List<OrgUnusualMoveStatisticDTO> listOrgUnusualMoveStatistic(@RequestBody @Validated UserOrgTimeQueryParam userOrgTimeQueryParam) throws Exception {
        // The organisation query is checked with checkParam and the monitor query below with
        // checkQueryParam. Both checks run before the service, so a failing check stops the
        // request.
        userOrgTimeQueryParam.checkParam();
        return sichuanUnusualMoveService.listOrgUnusualMoveStatistic(userOrgTimeQueryParam);
    }

    @PostMapping("/listMonitorUnusualMoveStatistic")
    public List<MonitorUnusualMoveStatisticDTO> listMonitorUnusualMoveStatistic(@RequestBody @Validated MonitorTimeQueryParam queryParam) throws Exception {
        queryParam.checkQueryParam();
        return sichuanUnusualMoveService.listMonitorUnusualMoveStatistic(queryParam);
    }
}
