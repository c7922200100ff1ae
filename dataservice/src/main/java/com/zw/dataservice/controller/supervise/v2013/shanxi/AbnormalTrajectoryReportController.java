/*
 * Serves abnormal-trajectory records over HTTP. A POST to
 * /abnormalTrajectoryReport/listAbnormalTrajectory forwards monitorIds, startTime and endTime, all
 * optional request parameters, to the service. It returns the resulting AbnormalTrajectoryInfo
 * list unchanged.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.abnormaltrajectoryreport.AbnormalTrajectoryInfo;
import com.zw.dataservice.service.supervise.v2013.shanxi.AbnormalTrajectoryReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AbnormalTrajectoryReportService的web接口
 */
@RestController
@RequestMapping("/abnormalTrajectoryReport")
public class AbnormalTrajectoryReportController {

    /**
     * Final and injected once by the sole constructor.
     */
    private final AbnormalTrajectoryReportService abnormalTrajectoryReportService;

    public AbnormalTrajectoryReportController(AbnormalTrajectoryReportService abnormalTrajectoryReportService) {
        this.abnormalTrajectoryReportService = abnormalTrajectoryReportService;
    }

    /**
     * Nothing here parses or rejects the inputs. A missing parameter becomes null and a blank one
     * becomes an empty string, and the service receives either as is.
     */
    @PostMapping("/listAbnormalTrajectory")
    public List<AbnormalTrajectoryInfo> listAbnormalTrajectory(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return abnormalTrajectoryReportService.listAbnormalTrajectory(monitorIds, startTime, endTime);
    }
}
