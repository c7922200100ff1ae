/*
 * Maps two POST endpoints onto AdasIcCardDriverService. Each takes a start time and an end time as
 * longs and returns the driver statistics list from the service unchanged.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.driverStatistics.show.AdasDriverStatisticsDto;
import com.zw.dataservice.service.adas.AdasIcCardDriverService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasIcCardDriverService的web接口
 */
@RestController
@RequestMapping("/adasIcCardDriver")
public class AdasIcCardDriverController {

    private final AdasIcCardDriverService adasIcCardDriverService;

    public AdasIcCardDriverController(AdasIcCardDriverService adasIcCardDriverService) {
        this.adasIcCardDriverService = adasIcCardDriverService;
    }

    /**
     * cardNumberList is optional and reaches the service as null when the parameter is absent.
     * Both times are primitive and required, so a missing or non-numeric value is rejected by
     * Spring before the service is called.
     */
    @PostMapping("/getDriverInfoList")
    public List<AdasDriverStatisticsDto> getDriverInfoList(@RequestParam(required = false) List<String> cardNumberList, @RequestParam long startTimeVal, @RequestParam long endTimeVal) {
        return adasIcCardDriverService.getDriverInfoList(cardNumberList, startTimeVal, endTimeVal);
    }

    /**
     * Time handling is the same as above, but this endpoint takes a single optional card number
     * that is null when omitted.
     */
    @PostMapping("/getDriverStaticsDataList")
    public List<AdasDriverStatisticsDto> getDriverStaticsDataList(@RequestParam(required = false) String cardNumber, @RequestParam long startTimeVal, @RequestParam long endTimeVal) {
        return adasIcCardDriverService.getDriverStaticsDataList(cardNumber, startTimeVal, endTimeVal);
    }
}
