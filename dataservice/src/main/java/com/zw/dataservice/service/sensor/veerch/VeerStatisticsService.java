package com.zw.dataservice.service.sensor.veerch;

import com.zw.dataservice.domain.sensor.VeerStatistics;
import com.zw.dataservice.param.location.VeerSensorQueryParam;

import java.util.List;

/**
 * 正反转统计服务
 */
public interface VeerStatisticsService {

    /**
     * 获取正反转信息
     *
     * @param queryParam 查询参数
     * @return List<VeerStatistics>
     */
    List<VeerStatistics> listVeerInfo(VeerSensorQueryParam queryParam) throws Exception;
}
