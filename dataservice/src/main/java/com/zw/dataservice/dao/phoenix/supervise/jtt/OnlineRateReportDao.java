/*
 * Data access interface returning monitor online records for a BigDataReportQuery in one call.
 */
package com.zw.dataservice.dao.phoenix.supervise.jtt;

import com.zw.dataservice.domain.supervise.v2013.jtt.MonitorOnlineInfo;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

/**
 * @Description:车辆上下线报警接口
 */
public interface OnlineRateReportDao
{
    List<MonitorOnlineInfo> getMonitorOnlineInfo(BigDataReportQuery query);
}
