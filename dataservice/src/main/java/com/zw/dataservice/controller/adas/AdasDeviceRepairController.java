/*
 * REST endpoints over AdasDeviceRepairService for device repair requests. They cover a paged list,
 * a lookup by primary keys, and single and batch updates of the confirm status and of the repair
 * finish date. Each handler reads a JSON body, applies bean validation through @Validated, calls
 * the parameter's own check method, and only then calls the service. Update handlers return void,
 * so a successful call answers 200 with an empty body. Exceptions from the checks or the service
 * reach Spring's error handling.
 */
package com.zw.dataservice.controller.adas;

import com.zw.dataservice.dto.adas.devicerepair.DeviceRequestRepairDTO;
import com.zw.dataservice.param.adas.BatchDeviceRequestRepairPrimaryParam;
import com.zw.dataservice.param.adas.BatchEquipmentRepairConfirmParam;
import com.zw.dataservice.param.adas.BatchEquipmentRepairFinishParam;
import com.zw.dataservice.param.adas.EquipmentRepairConfirmParam;
import com.zw.dataservice.param.adas.EquipmentRepairFinishParam;
import com.zw.dataservice.param.adas.PageOrgDeviceRepairQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.adas.AdasDeviceRepairService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * AdasDeviceRepairService的web接口
 */
@RestController
@RequestMapping("/adasDeviceRepair")
public class AdasDeviceRepairController {

    private final AdasDeviceRepairService adasDeviceRepairService;

    public AdasDeviceRepairController(AdasDeviceRepairService adasDeviceRepairService) {
        this.adasDeviceRepairService = adasDeviceRepairService;
    }

    @PostMapping("/listDeviceRepairRecord")
    public PageResultBean<DeviceRequestRepairDTO> listDeviceRepairRecord(@RequestBody @Validated PageOrgDeviceRepairQueryParam queryParam) throws Exception {
        // setQueryParam is called before checkChildParam, so the check sees whatever setQueryParam
        // filled in.
        queryParam.setQueryParam();
        queryParam.checkChildParam();
        return adasDeviceRepairService.listDeviceRepairRecord(queryParam);
    }

    @PostMapping("/listDeviceRepairRecordByPk")
    public List<DeviceRequestRepairDTO> listDeviceRepairRecordByPk(@RequestBody @Validated BatchDeviceRequestRepairPrimaryParam primaryParam) throws Exception {
        primaryParam.checkParam();
        return adasDeviceRepairService.listDeviceRepairRecordByPk(primaryParam);
    }

    @PostMapping("/updateDeviceRequestRepairConfirmStatus")
    public void updateDeviceRequestRepairConfirmStatus(@RequestBody @Validated EquipmentRepairConfirmParam param) throws Exception {
        // Each single update is checked first, so no update is attempted when the check throws.
        param.checkParam();
        adasDeviceRepairService.updateDeviceRequestRepairConfirmStatus(param);
    }

    @PostMapping("/batchUpdateDeviceRequestRepairConfirmStatus")
    public void batchUpdateDeviceRequestRepairConfirmStatus(@RequestBody @Validated BatchEquipmentRepairConfirmParam batchParam) throws Exception {
        // The batch variants check the whole batch parameter once, before any update is attempted.
        batchParam.checkParam();
        adasDeviceRepairService.batchUpdateDeviceRequestRepairConfirmStatus(batchParam);
    }

    @PostMapping("/updateEquipmentRepairFinishDate")
    public void updateEquipmentRepairFinishDate(@RequestBody @Validated EquipmentRepairFinishParam param) throws Exception {
        param.checkParam();
        adasDeviceRepairService.updateEquipmentRepairFinishDate(param);
    }

    @PostMapping("/batchUpdateEquipmentRepairFinishDate")
    public void batchUpdateEquipmentRepairFinishDate(@RequestBody @Validated BatchEquipmentRepairFinishParam batchParam) throws Exception {
        batchParam.checkParam();
        adasDeviceRepairService.batchUpdateEquipmentRepairFinishDate(batchParam);
    }
}
