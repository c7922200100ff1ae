package com.zw.dataservice.dao.phoenix.adas.deviceinfo;

import com.zw.dataservice.domain.adas.VehicleDeviceRunStatusPrimaryKey;
import com.zw.dataservice.param.adas.PageOrgQueryParam;

import java.util.List;

/**
 * 车辆设备运行状态
 */
public interface VehicleDeviceRunStatusDao {

    /**
     * 查询车辆终端安装的最新状态行id
     *
     * @param param 参数
     * @return
     */
    List<VehicleDeviceRunStatusPrimaryKey> listLastVehicleDeviceRunStatusPk(PageOrgQueryParam param) throws Exception;
}
