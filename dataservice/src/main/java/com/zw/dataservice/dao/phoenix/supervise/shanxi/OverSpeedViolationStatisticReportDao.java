/*
 * Data access interface with a single query that returns overspeed violation alarm records
 * matching an OverSpeedViolationAlarmQueryParam, one record per result row.
 */
package com.zw.dataservice.dao.phoenix.supervise.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.OverSpeedViolationAlarmInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.query.OverSpeedViolationAlarmQueryParam;

import java.util.List;

/**
 * @Description:超速违章统计信息上报接口
 */
public interface OverSpeedViolationStatisticReportDao
{
    List<OverSpeedViolationAlarmInfo> getOverSpeedViolationInfo(OverSpeedViolationAlarmQueryParam query);
}
