/*
 * Declares the contract for loading one monitor's load sensor records together with per-status
 * load durations, returned as a LoadSensorInfoBO.
 */
package com.zw.dataservice.service.sensor.load;

import com.zw.dataservice.dto.location.sensor.LoadSensorInfoBO;
import com.zw.dataservice.param.location.LoadSensorQueryParam;

public interface LoadStatisticsService {

    /**
     * 获取载重信息
     * @param loadSensorQueryParam 车辆信息
     *
     * @return LoadSensorInfoBO
     */
    LoadSensorInfoBO listLoadInfo(LoadSensorQueryParam loadSensorQueryParam) throws Exception;
}
