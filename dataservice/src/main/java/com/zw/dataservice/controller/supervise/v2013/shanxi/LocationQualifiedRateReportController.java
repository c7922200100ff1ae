/*
 * Serves LocationQualifiedRateInfo records over HTTP. A POST to
 * /locationQualifiedRateReport/getLocationQualifiedRateInfo forwards an optional monitor parameter
 * and time range to the service and returns its list. The monitor parameter is bound under the
 * name monitorIs.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedRateInfo;
import com.zw.dataservice.service.supervise.v2013.shanxi.LocationQualifiedRateReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * LocationQualifiedRateReportService的web接口
 */
@RestController
@RequestMapping("/locationQualifiedRateReport")
public class LocationQualifiedRateReportController {

    /**
     * Final and injected through the sole constructor.
     */
    private final LocationQualifiedRateReportService locationQualifiedRateReportService;

    public LocationQualifiedRateReportController(LocationQualifiedRateReportService locationQualifiedRateReportService) {
        this.locationQualifiedRateReportService = locationQualifiedRateReportService;
    }

    @PostMapping("/getLocationQualifiedRateInfo")
    public List<LocationQualifiedRateInfo> getLocationQualifiedRateInfo(@RequestParam(required = false) String monitorIs, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return locationQualifiedRateReportService.getLocationQualifiedRateInfo(monitorIs, startTime, endTime);
    }
}
