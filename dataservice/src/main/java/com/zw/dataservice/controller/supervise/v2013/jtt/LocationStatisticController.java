/*
 * Serves location statistics through six POST endpoints under /locationStatistic, each of which
 * forwards its inputs to the service unchanged and returns the service's list. Five of them read
 * monitorIds and, where present, startTime and endTime as optional request parameters. The
 * controller does not check these values itself, so absent values arrive at the service as null
 * and values sent blank arrive as empty strings. The sixth, listExceptionLocationStatistic, takes
 * a validated JSON body instead.
 */
package com.zw.dataservice.controller.supervise.v2013.jtt;

import com.zw.dataservice.domain.supervise.v2013.sichuan.ExceptionLocationParam;
import com.zw.dataservice.dto.supervise.v2013.sichuan.BreakDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.ExceptionLocationStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.LastLocationInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.LocationStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorStatisticBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OfflineMoveDetailBO;
import com.zw.dataservice.service.supervise.v2013.jtt.LocationStatisticService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * LocationStatisticService的web接口
 */
@RestController
@RequestMapping("/locationStatistic")
public class LocationStatisticController {

    /**
     * Final and set by the sole constructor, so all six endpoints share this service reference.
     */
    private final LocationStatisticService locationStatisticService;

    public LocationStatisticController(LocationStatisticService locationStatisticService) {
        this.locationStatisticService = locationStatisticService;
    }

    /**
     * Each parameter is optional, so a request that omits monitorIds, startTime or endTime still
     * reaches the service, with null in that position.
     */
    @PostMapping("/listLocationStatistic")
    public List<LocationStatisticDTO> listLocationStatistic(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return locationStatisticService.listLocationStatistic(monitorIds, startTime, endTime);
    }

    /**
     * Takes no time range; a request without monitorIds passes null to the service.
     */
    @PostMapping("/listLastLocationInfo")
    public List<LastLocationInfoDTO> listLastLocationInfo(@RequestParam(required = false) String monitorIds) throws Exception {
        return locationStatisticService.listLastLocationInfo(monitorIds);
    }

    /**
     * Same three optional parameters as listLocationStatistic, forwarded in the same order to the
     * service's break-detail query.
     */
    @PostMapping("/listBreakDetail")
    public List<BreakDetailBO> listBreakDetail(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return locationStatisticService.listBreakDetail(monitorIds, startTime, endTime);
    }

    /**
     * Forwards the same optional monitorIds, startTime and endTime trio, with null for any that
     * are missing.
     */
    @PostMapping("/listOfflineMoveDetail")
    public List<OfflineMoveDetailBO> listOfflineMoveDetail(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return locationStatisticService.listOfflineMoveDetail(monitorIds, startTime, endTime);
    }

    /**
     * Optional trio again; the strings go to the service as received, with no parsing here.
     */
    @PostMapping("/listMonitorStatistic")
    public List<MonitorStatisticBO> listMonitorStatistic(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return locationStatisticService.listMonitorStatistic(monitorIds, startTime, endTime);
    }

    @PostMapping("/listExceptionLocationStatistic")
    public List<ExceptionLocationStatisticDTO> listExceptionLocationStatistic(@RequestBody @Validated ExceptionLocationParam queryParam) throws Exception {
        return locationStatisticService.listExceptionLocationStatistic(queryParam);
    }
}
