/*
 * Serves travel-mileage data through four POST endpoints under /travelMileReport, each forwarding
 * its request parameters unchanged to the service. Two of them read monitorIds and two read
 * monitorId, so callers must match the name to the path. Every string parameter is optional and
 * becomes null when absent. The one exception is the int type on getTravelDetail, which must be
 * present.
 */
package com.zw.dataservice.controller.supervise.v2013.jtt;

import com.zw.dataservice.domain.supervise.v2013.jtt.TravelMileInfo;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelDetailInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelDistanceReportDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelPositionalDetailInfoDTO;
import com.zw.dataservice.service.supervise.v2013.jtt.TravelMileReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * TravelMileReportService的web接口
 */
@RestController
@RequestMapping("/travelMileReport")
public class TravelMileReportController {

    /**
     * Final and set by the sole constructor, so all four endpoints share this service reference.
     */
    private final TravelMileReportService travelMileReportService;

    public TravelMileReportController(TravelMileReportService travelMileReportService) {
        this.travelMileReportService = travelMileReportService;
    }

    /**
     * Optional monitorIds and time range are passed through; omitted values arrive at the service
     * as null.
     */
    @PostMapping("/getMileageData")
    public List<TravelDistanceReportDTO> getMileageData(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return travelMileReportService.getMileageData(monitorIds, startTime, endTime);
    }

    /**
     * type is a primitive int with no required = false, so Spring rejects a request that omits it
     * or sends a non-numeric value before this method runs. The optional string parameters, by
     * contrast, may still be null.
     */
    @PostMapping("/getTravelDetail")
    public List<TravelDetailInfoDTO> getTravelDetail(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam int type) throws Exception {
        return travelMileReportService.getTravelDetail(monitorId, startTime, endTime, type);
    }

    /**
     * Reads monitorId in the singular; the three optional strings go to the service in the same
     * order they are declared.
     */
    @PostMapping("/findPositionalDetail")
    public List<TravelPositionalDetailInfoDTO> findPositionalDetail(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return travelMileReportService.findPositionalDetail(monitorId, startTime, endTime);
    }

    /**
     * Reads monitorIds in the plural, as getMileageData does, and returns TravelMileInfo domain
     * objects instead of DTOs.
     */
    @PostMapping("/getSingleMonitorMileageData")
    public List<TravelMileInfo> getSingleMonitorMileageData(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return travelMileReportService.getSingleMonitorMileageData(monitorIds, startTime, endTime);
    }
}
