/*
 * Answers one POST request by passing a time window and a list of vehicle ids to
 * AdasOrgShowService and returning the Integer it computes.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.service.adas.AdasOrgShowService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasOrgShowService的web接口
 */
@RestController
@RequestMapping("/adasOrgShow")
public class AdasOrgShowController {

    private final AdasOrgShowService adasOrgShowService;

    public AdasOrgShowController(AdasOrgShowService adasOrgShowService) {
        this.adasOrgShowService = adasOrgShowService;
    }

    /**
     * timeStart, timeEnd and vids are all required, so a request lacking any of them fails in
     * Spring's binding before the service is reached.
     */
    @PostMapping("/getVehOnlineNumByUser")
    public Integer getVehOnlineNumByUser(@RequestParam long timeStart, @RequestParam long timeEnd, @RequestParam List<byte[]> vids) {
        return adasOrgShowService.getVehOnlineNumByUser(timeStart, timeEnd, vids);
    }
}
