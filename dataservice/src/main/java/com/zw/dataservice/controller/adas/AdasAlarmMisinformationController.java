/*
 * Exposes one POST endpoint that reads a JSON MisinformationAlarmQuery and runs bean validation on
 * it. It then runs the query's own checkQueryParam and returns the service's list of
 * MisinformationDTO as the JSON body.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.MisinformationDTO;
import com.zw.dataservice.param.adas.MisinformationAlarmQuery;
import com.zw.dataservice.service.adas.AdasAlarmMisinformationService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasAlarmMisinformationService的web接口
 */
@RestController
@RequestMapping("/adasAlarmMisinformation")
public class AdasAlarmMisinformationController {

    private final AdasAlarmMisinformationService adasAlarmMisinformationService;

    public AdasAlarmMisinformationController(AdasAlarmMisinformationService adasAlarmMisinformationService) {
        this.adasAlarmMisinformationService = adasAlarmMisinformationService;
    }

    @PostMapping("/listAdasAlarmMisinformation")
    public List<MisinformationDTO> listAdasAlarmMisinformation(@RequestBody @Validated MisinformationAlarmQuery queryParam) {
        // Called before the service, so anything it throws ends the request without running the
        // query.
        queryParam.checkQueryParam();
        return adasAlarmMisinformationService.listAdasAlarmMisinformation(queryParam);
    }
}
