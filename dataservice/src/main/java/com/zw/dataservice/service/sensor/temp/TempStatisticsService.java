package com.zw.dataservice.service.sensor.temp;

import com.zw.dataservice.domain.sensor.TempStatistics;
import com.zw.dataservice.param.location.TempSensorQueryParam;

import java.util.List;

/**
 * 温度统计服务
 */
public interface TempStatisticsService {

    /**
     * 获取温度统计信息
     *
     * @param queryParam 查询参数
     * @return List<TempStatistics>
     */
    List<TempStatistics> listTempInfo(TempSensorQueryParam queryParam) throws Exception;
}
