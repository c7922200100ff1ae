/*
 * Serves two POST lookups of vehicle and device run status through
 * AdasVehicleDeviceRunStatusService. Each takes a validated JSON query object: one returns a paged
 * list for an organization, the other a single status record.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.devicerepair.VehicleDeviceRunStatusDTO;
import com.zw.dataservice.param.adas.PageOrgQueryParam;
import com.zw.dataservice.param.adas.VehicleDeviceRunStatusQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.adas.AdasVehicleDeviceRunStatusService;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasVehicleDeviceRunStatusService的web接口
 */
@RestController
@RequestMapping("/adasVehicleDeviceRunStatus")
public class AdasVehicleDeviceRunStatusController {

    private final AdasVehicleDeviceRunStatusService adasVehicleDeviceRunStatusService;

    public AdasVehicleDeviceRunStatusController(AdasVehicleDeviceRunStatusService adasVehicleDeviceRunStatusService) {
        this.adasVehicleDeviceRunStatusService = adasVehicleDeviceRunStatusService;
    }

    @PostMapping("/listOrgVehicleAndDeviceStatusInfo")
    public PageResultBean<VehicleDeviceRunStatusDTO> listOrgVehicleAndDeviceStatusInfo(@RequestBody @Validated PageOrgQueryParam queryParam) throws Exception {
        queryParam.setQueryParam();
        queryParam.checkParam();
        return adasVehicleDeviceRunStatusService.listOrgVehicleAndDeviceStatusInfo(queryParam);
    }

    /**
     * No setQueryParam call is made for this query type; checkParam alone runs after bean
     * validation and before the service call.
     */
    @PostMapping("/getVehicleDeviceRunStatusInfoByParam")
    public VehicleDeviceRunStatusDTO getVehicleDeviceRunStatusInfoByParam(@RequestBody @Validated VehicleDeviceRunStatusQueryParam queryParam) throws Exception {
        queryParam.checkParam();
        return adasVehicleDeviceRunStatusService.getVehicleDeviceRunStatusInfoByParam(queryParam);
    }
}
