/*
 * Serves violation records over HTTP. A POST to /violationRecord/getViolationRecords binds a JSON
 * body to a ViolationRecordsQueryParam and validates it. It then returns the service's list of
 * ViolationRecordDTO.
 */
package com.zw.dataservice.controller.supervise.v2013.shandong;

import com.zw.dataservice.dto.supervise.v2013.shandong.ViolationRecordDTO;
import com.zw.dataservice.param.alarm.generalcargo.ViolationRecordsQueryParam;
import com.zw.dataservice.service.supervise.v2013.shandong.ViolationRecordService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ViolationRecordService的web接口
 */
@RestController
@RequestMapping("/violationRecord")
public class ViolationRecordController {

    /**
     * Final and set by the sole constructor, the one Spring uses to inject the service.
     */
    private final ViolationRecordService violationRecordService;

    public ViolationRecordController(ViolationRecordService violationRecordService) {
        this.violationRecordService = violationRecordService;
    }

    @PostMapping("/getViolationRecords")
    public List<ViolationRecordDTO> getViolationRecords(@RequestBody @Validated ViolationRecordsQueryParam queryParam) throws Exception {
        return violationRecordService.getViolationRecords(queryParam);
    }
}
