/*
 * Exposes TrackPlayBackService's time-area search and offline mileage statistics as two POST
 * endpoints under /trackPlayBack. Neither handler calls a check method of its own.
 */
package com.zw.dataservice.controller.location.history;

import com.zw.dataservice.domain.location.TimeZoneDetailDTO;
import com.zw.dataservice.domain.location.history.MileageStatisticInfo;
import com.zw.dataservice.param.location.TimeZoneQueryParam;
import com.zw.dataservice.service.location.history.TrackPlayBackService;

import java.util.List;
import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * TrackPlayBackService的web接口
 */
@RestController
@RequestMapping("/trackPlayBack")
public class TrackPlayBackController {

    /**
     * Constructor-injected and final; it is the only state.
     */
    private final TrackPlayBackService trackPlayBackService;

    public TrackPlayBackController(TrackPlayBackService trackPlayBackService) {
        this.trackPlayBackService = trackPlayBackService;
    }

    @PostMapping("/timeAreaSearch")
    public Map<String, List<TimeZoneDetailDTO>> timeAreaSearch(@RequestBody @Validated TimeZoneQueryParam queryParam) throws Exception {
        // Only the bean validation from @Validated runs on the body before it goes to the service.
        // The map that comes back is serialized as is.
        return trackPlayBackService.timeAreaSearch(queryParam);
    }

    @PostMapping("/getOffLineMileageStatisticData")
    public List<MileageStatisticInfo> getOffLineMileageStatisticData(@RequestParam(required = false) String monitorId, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) String month) throws Exception {
        // Every parameter is optional and stays a String, so absent ones reach the service as
        // null. The controller does no parsing of the times or the month.
        return trackPlayBackService.getOffLineMileageStatisticData(monitorId, startTime, endTime, month);
    }
}
