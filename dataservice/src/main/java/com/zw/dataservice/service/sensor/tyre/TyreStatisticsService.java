package com.zw.dataservice.service.sensor.tyre;

import com.zw.dataservice.domain.location.report.TyreStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import java.util.List;

/**
 * 胎压统计服务接口
 */
public interface TyreStatisticsService {

    /**
     * 获取所有胎压统计信息
     *
     * @param queryParam 查询参数
     * @return List<TyreStatistics>
     */
    List<TyreStatistics> getTyreStatistics(SingleMonitorTimeQueryParam queryParam) throws Exception;


}
