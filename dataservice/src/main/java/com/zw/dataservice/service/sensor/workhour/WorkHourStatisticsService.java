/*
 * Declares the one query that returns work-hour statistic rows for a sensor query parameter; any
 * failure reaches the caller as a checked Exception.
 */
package com.zw.dataservice.service.sensor.workhour;

import com.zw.dataservice.domain.location.report.WorkHourStatistics;
import com.zw.dataservice.param.location.WorkHourSensorQueryParam;

import java.util.List;

public interface WorkHourStatisticsService {
    /**
     * 获取工时统计数据
     * @param   queryParam
     * @return  list
     * @throws Exception
     */
    List<WorkHourStatistics> listWorkHourInfo(WorkHourSensorQueryParam queryParam) throws Exception;
}
