/*
 * Declares a lookup of device-failure statistics for a list of monitors between a start and an end
 * date, returned as one DTO per monitor.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dto.supervise.v2013.sichuan.DeviceFailureStatisticDTO;
import com.zw.dataservice.param.query.monitor.MonitorDateQueryParam;

import java.util.List;

public interface DeviceFailureService {

    /**
     * 获取设备故障信息
     *
     * @param queryParam 多监控对象查询条件
     * @return List<DeviceFailureStatisticDTO>
     */
    List<DeviceFailureStatisticDTO> listDeviceFailureStaInfo(MonitorDateQueryParam queryParam);

}
