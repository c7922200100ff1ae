/*
 * Exposes PositionalService's history positions, per-monitor position-count statistics and
 * coordinate lists as POST endpoints under /positional. getHistoryPositionalData reads optional
 * request parameters. Each of the others binds and validates a JSON body and calls its check, with
 * setQueryParam first on the paged statistic endpoints. Results are returned as the service builds
 * them, and the injected service is the only state.
 */
package com.zw.dataservice.controller.location.history;

import com.zw.dataservice.dto.location.CoordinatesInfoDTO;
import com.zw.dataservice.dto.location.LocationNumDetailDTO;
import com.zw.dataservice.dto.location.PositionalDTO;
import com.zw.dataservice.dto.location.v1.V1p1PositionalDTO;
import com.zw.dataservice.param.location.HistoryPositionalQueryParam;
import com.zw.dataservice.param.location.PositionalNumStatisticParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.history.PositionalService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * PositionalService的web接口
 */
@RestController
@RequestMapping("/positional")
public class PositionalController {

    private final PositionalService positionalService;

    public PositionalController(PositionalService positionalService) {
        this.positionalService = positionalService;
    }

    @PostMapping("/getHistoryPositionalData")
    public List<PositionalDTO> getHistoryPositionalData(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // All three parameters are optional and are passed through unchecked, so the service may
        // receive null for any of them.
        return positionalService.getHistoryPositionalData(monitorId, startTime, endTime);
    }

    @PostMapping("/getMonitorPositionalNumStatisticByUserName")
    public PageResultBean<LocationNumDetailDTO> getMonitorPositionalNumStatisticByUserName(@RequestBody @Validated PositionalNumStatisticParam param) throws Exception {
        // setQueryParam prepares the statistic parameter before checkQueryParam validates it, so
        // the check and the service both see the prepared values.
        param.setQueryParam();
        param.checkQueryParam();
        return positionalService.getMonitorPositionalNumStatisticByUserName(param);
    }

    @PostMapping("/v1p1GetMonitorPositionalNumStatisticByUserName")
    public PageResultBean<LocationNumDetailDTO> v1p1GetMonitorPositionalNumStatisticByUserName(@RequestBody @Validated PositionalNumStatisticParam param) throws Exception {
        // The v1p1 variant uses the same PositionalNumStatisticParam, the same order of calls and
        // the same page type. Only the service method differs.
        param.setQueryParam();
        param.checkQueryParam();
        return positionalService.v1p1GetMonitorPositionalNumStatisticByUserName(param);
    }

    @PostMapping("/v1p1ListHistoryPositional")
    public List<V1p1PositionalDTO> v1p1ListHistoryPositional(@RequestBody @Validated HistoryPositionalQueryParam param) throws Exception {
        // checkQueryParam is the only guard beyond bean validation, and there is no paging step.
        param.checkQueryParam();
        return positionalService.v1p1ListHistoryPositional(param);
    }

    @PostMapping("/v1p1ListHistoryBasicAndSensorPositional")
    public List<V1p1PositionalDTO> v1p1ListHistoryBasicAndSensorPositional(@RequestBody @Validated HistoryPositionalQueryParam param) {
        // This method compiles without a throws clause, so checkQueryParam and this service method
        // throw only unchecked exceptions.
        param.checkQueryParam();
        return positionalService.v1p1ListHistoryBasicAndSensorPositional(param);
    }

    @PostMapping("/listMonitorCoordinatesByTime")
    public List<CoordinatesInfoDTO> listMonitorCoordinatesByTime(@RequestBody @Validated SingleMonitorTimeQueryParam param) throws Exception {
        // The single-monitor time query is checked before the service returns its coordinates.
        param.checkQueryParam();
        return positionalService.listMonitorCoordinatesByTime(param);
    }
}
