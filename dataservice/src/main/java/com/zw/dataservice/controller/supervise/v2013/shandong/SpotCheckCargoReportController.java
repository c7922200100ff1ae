/*
 * Serves cargo spot-check data over HTTP. A POST to /spotCheckCargoReport/listSpotCheckData
 * forwards three optional request parameters to the service and returns its list of
 * CargoSpotCheckInfo.
 */
package com.zw.dataservice.controller.supervise.v2013.shandong;

import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.CargoSpotCheckInfo;
import com.zw.dataservice.service.supervise.v2013.shandong.SpotCheckCargoReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * SpotCheckCargoReportService的web接口
 */
@RestController
@RequestMapping("/spotCheckCargoReport")
public class SpotCheckCargoReportController {

    /**
     * Final and injected through the sole constructor.
     */
    private final SpotCheckCargoReportService spotCheckCargoReportService;

    public SpotCheckCargoReportController(SpotCheckCargoReportService spotCheckCargoReportService) {
        this.spotCheckCargoReportService = spotCheckCargoReportService;
    }

    /**
     * The third parameter is alarmTypes, not an end time, so this endpoint takes monitorIds, a
     * startTime and alarmTypes. Any of them may be absent, in which case it is passed to the
     * service as null.
     */
    @PostMapping("/listSpotCheckData")
    public List<CargoSpotCheckInfo> listSpotCheckData(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String alarmTypes) throws Exception {
        return spotCheckCargoReportService.listSpotCheckData(monitorIds, startTime, alarmTypes);
    }
}
