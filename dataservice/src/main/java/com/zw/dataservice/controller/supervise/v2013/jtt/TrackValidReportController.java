/*
 * Serves a track-validity report over HTTP. A POST to /trackValidReport/trackValidityReportService
 * forwards an optional monitorId and time range to the service. It returns a single
 * TrackValidReportInfoDTO, not a list.
 */
package com.zw.dataservice.controller.supervise.v2013.jtt;

import com.zw.dataservice.dto.supervise.v2013.jtt.TrackValidReportInfoDTO;
import com.zw.dataservice.service.supervise.v2013.jtt.TrackValidReportService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * TrackValidReportService的web接口
 */
@RestController
@RequestMapping("/trackValidReport")
public class TrackValidReportController {

    /**
     * Final and injected through the sole constructor.
     */
    private final TrackValidReportService trackValidReportService;

    public TrackValidReportController(TrackValidReportService trackValidReportService) {
        this.trackValidReportService = trackValidReportService;
    }

    /**
     * The parameter here is monitorId, not monitorIds, so a request must use that exact name. Any
     * absent parameter is passed on as null rather than causing a rejection.
     */
    @PostMapping("/trackValidityReportService")
    public TrackValidReportInfoDTO trackValidityReportService(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return trackValidReportService.trackValidityReportService(monitorId, startTime, endTime);
    }
}
