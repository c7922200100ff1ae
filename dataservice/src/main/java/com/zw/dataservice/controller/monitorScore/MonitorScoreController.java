/*
 * Forwards a request's parameters to MonitorScoreService.buildRiskEventInfoFromHbase and returns
 * the MonitorAlarmInfo list it builds.
 */
package com.zw.dataservice.controller.monitorScore;

import com.zw.dataservice.domain.monitorScore.MonitorAlarmInfo;
import com.zw.dataservice.service.monitorScore.MonitorScoreService;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * MonitorScoreService的web接口
 */
@RestController
@RequestMapping("/monitorScore")
public class MonitorScoreController {

    private final MonitorScoreService monitorScoreService;

    public MonitorScoreController(MonitorScoreService monitorScoreService) {
        this.monitorScoreService = monitorScoreService;
    }

    @PostMapping("/buildRiskEventInfoFromHbase")
    public List<MonitorAlarmInfo> buildRiskEventInfoFromHbase(@RequestParam Map<String, String> eventMaps, @RequestParam List<byte[]> allAlarmIds) {
        // Because eventMaps is a Map<String, String> request parameter with no name, Spring fills
        // it with every request parameter, including allAlarmIds. allAlarmIds itself is required,
        // so a request without it is rejected.
        return monitorScoreService.buildRiskEventInfoFromHbase(eventMaps, allAlarmIds);
    }
}
