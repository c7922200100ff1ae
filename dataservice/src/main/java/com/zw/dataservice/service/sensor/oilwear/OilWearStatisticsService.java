/*
 * Declares the fuel-consumption record lookup for one monitor over a time range, returning
 * OilWearStatistics rows.
 */
package com.zw.dataservice.service.sensor.oilwear;

import com.zw.dataservice.domain.sensor.OilWearStatistics;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import java.util.List;

public interface OilWearStatisticsService {

    List<OilWearStatistics> listOilWearInfo(SingleMonitorTimeQueryParam queryParam) throws Exception;
}
