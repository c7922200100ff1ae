/*
 * Declares the oil consumption and mileage summary over a set of monitors and a time range,
 * returning OilMassMile rows.
 */
package com.zw.dataservice.service.sensor.oilmassmile;

import com.zw.dataservice.domain.location.report.OilMassMile;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;

import java.util.List;

public interface OilMassMileStatisticsService {

    /**
     * 获取油耗里程统计
     * @param queryParam
     * @return
     */
    List<OilMassMile> listOilMassMileStatistics(MonitorTimeQueryParam queryParam) throws Exception;

}
