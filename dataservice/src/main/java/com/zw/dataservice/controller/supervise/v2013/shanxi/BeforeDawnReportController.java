/*
 * Serves BeforeDawnTravelInfoDTO records over HTTP. A POST to
 * /beforeDawnReport/listBeforeDawnTravelInfos passes three optional request parameters straight to
 * the service and returns its list as the response body.
 */
package com.zw.dataservice.controller.supervise.v2013.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.beforedawnreport.BeforeDawnTravelInfoDTO;
import com.zw.dataservice.service.supervise.v2013.shanxi.BeforeDawnReportService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * BeforeDawnReportService的web接口
 */
@RestController
@RequestMapping("/beforeDawnReport")
public class BeforeDawnReportController {

    /**
     * Final and supplied by the sole constructor, so the reference cannot change after
     * construction.
     */
    private final BeforeDawnReportService beforeDawnReportService;

    public BeforeDawnReportController(BeforeDawnReportService beforeDawnReportService) {
        this.beforeDawnReportService = beforeDawnReportService;
    }

    /**
     * All three parameters are optional; when one is left out, the service receives null in its
     * place.
     */
    @PostMapping("/listBeforeDawnTravelInfos")
    public List<BeforeDawnTravelInfoDTO> listBeforeDawnTravelInfos(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        return beforeDawnReportService.listBeforeDawnTravelInfos(monitorIds, startTime, endTime);
    }
}
