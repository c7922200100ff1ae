/*
 * Defines how OBD trip statistics are fetched for a set of monitors within a time range.
 */
package com.zw.dataservice.service.sensor.obd;

import com.zw.dataservice.domain.sensor.ObdStatistics;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;

import java.util.List;

public interface ObdStatisticsService {

    List<ObdStatistics> listObdInfo(MonitorTimeQueryParam queryParam) throws Exception;

}
