/*
 * Data access interface reading per-monitor location records for a RoutineQueryParam in one query,
 * keeping no state.
 */
package com.zw.dataservice.dao.phoenix.supervise.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport.LocationQualifiedInfo;
import com.zw.dataservice.param.RoutineQueryParam;

import java.util.List;

/**
 * @Description:定位合格率统计接口
 */
public interface LocationQualifiedRateReportDao
{
    List<LocationQualifiedInfo> getMonitorLocationInfo(RoutineQueryParam query);
}
