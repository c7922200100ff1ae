package com.zw.dataservice.service.sensor.humidity;

import com.zw.dataservice.domain.sensor.HumidityStatistic;
import com.zw.dataservice.param.location.HumiditySensorInfoQueryParam;

import java.util.List;

/**
 * 湿度实时数据服务接口
 */
public interface HumidityStatisticsService {

    /**
     * 查询车辆湿度信息
     *
     * @param param 查询条件
     * @return java.util.List<com.zw.dataservice.domain.sensor.HumidityStatistic>
     */
    List<HumidityStatistic> getHumidityStatistics(HumiditySensorInfoQueryParam param)
        throws Exception;
}
