/*
 * Defines how one monitor's mileage statistics are fetched for a time range.
 */
package com.zw.dataservice.service.sensor.mileage;

import com.zw.dataservice.dto.location.sensor.MileStatisticInfoBO;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

public interface MileageStatisticsService {

    MileStatisticInfoBO listMileageInfo(SingleMonitorTimeQueryParam queryParam) throws Exception;

}
