/*
 * Exposes CompositeInfoToShandongService's work handover records as two POST endpoints under
 * /compositeInfoToShandong. Both take the same WorkHandOverRecordQueryParam body, validate it, run
 * checkParam and return the service's list. They differ only in which service method builds the
 * rows.
 */
package com.zw.dataservice.controller.composite.shandong;

import com.zw.dataservice.dto.supervise.v2013.shandong.WorkHandOverRecordFormDTO;
import com.zw.dataservice.param.composite.shandong.WorkHandOverRecordQueryParam;
import com.zw.dataservice.service.composite.shandong.CompositeInfoToShandongService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * CompositeInfoToShandongService的web接口
 */
@RestController
@RequestMapping("/compositeInfoToShandong")
public class CompositeInfoToShandongController {

    /**
     * Set once by constructor injection.
     */
    private final CompositeInfoToShandongService compositeInfoToShandongService;

    public CompositeInfoToShandongController(CompositeInfoToShandongService compositeInfoToShandongService) {
        this.compositeInfoToShandongService = compositeInfoToShandongService;
    }

    @PostMapping("/listOrgMonitorRecord")
    public List<WorkHandOverRecordFormDTO> listOrgMonitorRecord(@RequestBody @Validated WorkHandOverRecordQueryParam queryParam) throws Exception {
        // checkParam runs before the service, so an invalid query fails here rather than reaching
        // the record lookup.
        queryParam.checkParam();
        return compositeInfoToShandongService.listOrgMonitorRecord(queryParam);
    }

    @PostMapping("/v1p1ListOrgMonitorRecord")
    public List<WorkHandOverRecordFormDTO> v1p1ListOrgMonitorRecord(@RequestBody @Validated WorkHandOverRecordQueryParam queryParam) throws Exception {
        queryParam.checkParam();
        // The v1p1 variant shares its request type, check and row type with listOrgMonitorRecord.
        return compositeInfoToShandongService.v1p1ListOrgMonitorRecord(queryParam);
    }
}
