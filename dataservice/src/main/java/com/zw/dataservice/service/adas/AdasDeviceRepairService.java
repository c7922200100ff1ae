package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.devicerepair.DeviceRequestRepairDTO;
import com.zw.dataservice.param.adas.BatchDeviceRequestRepairPrimaryParam;
import com.zw.dataservice.param.adas.BatchEquipmentRepairConfirmParam;
import com.zw.dataservice.param.adas.BatchEquipmentRepairFinishParam;
import com.zw.dataservice.param.adas.EquipmentRepairConfirmParam;
import com.zw.dataservice.param.adas.EquipmentRepairFinishParam;
import com.zw.dataservice.param.adas.PageOrgDeviceRepairQueryParam;
import com.zw.dataservice.param.page.PageResultBean;

import java.util.List;

/**
 * ADAS 设备维修信息
 */

public interface AdasDeviceRepairService {

    /**
     * 查询设备 维修|报废 记录（分页查询）
     * @param queryParam 查询参数
     * @return list
     * @throws Exception e
     */
    PageResultBean<DeviceRequestRepairDTO> listDeviceRepairRecord(PageOrgDeviceRepairQueryParam queryParam)
        throws Exception;

    /**
     * 根据主键查询设备 维修|报废 记录
     * @param primaryParam 参数
     * @return list
     * @throws Exception e
     */
    List<DeviceRequestRepairDTO> listDeviceRepairRecordByPk(BatchDeviceRequestRepairPrimaryParam primaryParam)
        throws Exception;

    /**
     * 设备维修确认
     * @param param 参数
     * @throws Exception e
     */
    void updateDeviceRequestRepairConfirmStatus(EquipmentRepairConfirmParam param) throws Exception;

    /**
     * 批量 设备维修确认
     * @param batchParam update 参数
     * @throws Exception e
     */
    void batchUpdateDeviceRequestRepairConfirmStatus(BatchEquipmentRepairConfirmParam batchParam) throws Exception;


    /**
     * 更新设备设备维修完成信息
     * @param param 参数
     * @throws Exception e
     */
    void updateEquipmentRepairFinishDate(EquipmentRepairFinishParam param) throws Exception;


    /**
     * 批量更新设备设备维修完成信息
     * @param batchParam 参数
     * @throws Exception e
     */
    void batchUpdateEquipmentRepairFinishDate(BatchEquipmentRepairFinishParam batchParam) throws Exception;

}
