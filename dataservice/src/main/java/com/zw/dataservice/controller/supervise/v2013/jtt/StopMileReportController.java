/*
 * Exposes two POST endpoints under /stopMileReport that both take monitorIds, startTime and
 * endTime as optional request parameters. getStopReportInfo returns StopMileInfoDTO objects, while
 * findSingleMonitorParkingList returns StopMileInfo domain objects. Neither endpoint inspects its
 * inputs; both forward them to the service as received.
 */
package com.zw.dataservice.controller.supervise.v2013.jtt;

import com.zw.dataservice.domain.supervise.v2013.jtt.StopMileInfo;
import com.zw.dataservice.dto.supervise.v2013.jtt.StopMileInfoDTO;
import com.zw.dataservice.service.supervise.v2013.jtt.StopMileReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * StopMileReportService的web接口
 */
@RestController
@RequestMapping("/stopMileReport")
public class StopMileReportController {

    /**
     * Final and set by the sole constructor, so both endpoints call the same service reference.
     */
    private final StopMileReportService stopMileReportService;

    public StopMileReportController(StopMileReportService stopMileReportService) {
        this.stopMileReportService = stopMileReportService;
    }

    /**
     * Missing parameters reach the service as null, because nothing here rejects or defaults them.
     */
    @PostMapping("/getStopReportInfo")
    public List<StopMileInfoDTO> getStopReportInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return stopMileReportService.getStopReportInfo(monitorIds, startTime, endTime);
    }

    /**
     * Reads the same monitorIds parameter name as getStopReportInfo, so callers send identical
     * request parameters to both paths. Only the result type differs.
     */
    @PostMapping("/findSingleMonitorParkingList")
    public List<StopMileInfo> findSingleMonitorParkingList(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return stopMileReportService.findSingleMonitorParkingList(monitorIds, startTime, endTime);
    }
}
