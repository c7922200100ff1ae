/*
 * Exposes a single POST endpoint that hands a list of row keys, bound from request parameters,
 * straight to AdasDriverScoreService. The service's event list is returned unchanged as the
 * response body. No state is kept apart from the service injected through the constructor.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.AdasDriverScoreEventDto;
import com.zw.dataservice.service.adas.AdasDriverScoreService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasDriverScoreService的web接口
 */
@RestController
@RequestMapping("/adasDriverScore")
public class AdasDriverScoreController {

    private final AdasDriverScoreService adasDriverScoreService;

    public AdasDriverScoreController(AdasDriverScoreService adasDriverScoreService) {
        this.adasDriverScoreService = adasDriverScoreService;
    }

    /**
     * rowKeys has no required=false, so a request without it is rejected with a missing-parameter
     * error before the service is called.
     */
    @PostMapping("/getDriverEventByIds")
    public List<AdasDriverScoreEventDto> getDriverEventByIds(@RequestParam List<byte[]> rowKeys) {
        return adasDriverScoreService.getDriverEventByIds(rowKeys);
    }
}
