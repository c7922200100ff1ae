package com.zw.dataservice.dao.phoenix.adas.deviceinfo;

import com.zw.dataservice.domain.adas.DeviceRepairInfoPrimaryKey;
import com.zw.dataservice.param.adas.PageOrgDeviceRepairQueryParam;

import java.util.List;

/**
 * 设备报修信息查询接口
 */
public interface DeviceRepairInfoDao {

    /**
     * 查询设备报修信息
     *
     * @param param
     * @return
     */
    List<DeviceRepairInfoPrimaryKey> listDeviceRepairInfoPrimaryKey(PageOrgDeviceRepairQueryParam param);
}
