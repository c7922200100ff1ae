package com.zw.dataservice.service.sensor.io;

import com.zw.dataservice.domain.sensor.IoStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import java.util.List;

/**
 * io实时数据服务接口
 */
public interface IoStatisticsService {

    /**
     * 查询车辆io信息
     *
     * @param param 查询条件
     * @return java.util.List<com.zw.dataservice.domain.sensor.IoStatistics>
     */
    List<IoStatistics> listIoSensorInfo(SingleMonitorTimeQueryParam param) throws Exception;
}
