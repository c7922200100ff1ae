/*
 * Returns the latest location entries for the monitors named in the monitorIds request parameter,
 * with an optional startTime and endTime, by forwarding the three strings to
 * LatestLocationInfoService and returning its list as the body.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.LatestLocationInfoDTO;
import com.zw.dataservice.service.location.report.LatestLocationInfoService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * LatestLocationInfoService的web接口
 */
@RestController
@RequestMapping("/latestLocationInfo")
public class LatestLocationInfoController {

    private final LatestLocationInfoService latestLocationInfoService;

    public LatestLocationInfoController(LatestLocationInfoService latestLocationInfoService) {
        this.latestLocationInfoService = latestLocationInfoService;
    }

    @PostMapping("/getMonitorNewPosition")
    public List<LatestLocationInfoDTO> getMonitorNewPosition(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // All three parameters are optional, so any of them may be null when passed on; the
        // service's list is returned unchanged.
        return latestLocationInfoService.getMonitorNewPosition(monitorIds, startTime, endTime);
    }
}
