/*
 * Exposes video inspection statistics and details over HTTP POST under /videoInspection. Optional
 * request parameters go straight to the injected service and its lists are returned. The detail
 * endpoint adds a status filter to the shared id and time-range filters.
 */
package com.zw.dataservice.controller.supervise.v2013.sichuan;

import com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionStatisticDTO;
import com.zw.dataservice.service.supervise.v2013.sichuan.VideoInspectionService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * VideoInspectionService的web接口
 */
@RestController
@RequestMapping("/videoInspection")
public class VideoInspectionController {

    private final VideoInspectionService videoInspectionService;

    public VideoInspectionController(VideoInspectionService videoInspectionService) {
        this.videoInspectionService = videoInspectionService;
    }

    @PostMapping("/listStatisticInfo")
    public List<VideoInspectionStatisticDTO> listStatisticInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // Any parameter missing from the request arrives here as null, and the service decides
        // what a null filter means.
        return videoInspectionService.listStatisticInfo(monitorIds, startTime, endTime);
    }

    @PostMapping("/listDetailInfo")
    public List<VideoInspectionDetailBO> listDetailInfo(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) Integer status) throws Exception {
        // status is a boxed Integer so that an absent parameter stays null instead of failing
        // conversion to a primitive.
        return videoInspectionService.listDetailInfo(monitorIds, startTime, endTime, status);
    }
}
