/*
 * Data access interface listing monitor track records that match a RoutineQueryParam, using one
 * query.
 */
package com.zw.dataservice.dao.phoenix.supervise.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.abnormaltrajectoryreport.TrackInfo;
import com.zw.dataservice.param.RoutineQueryParam;

import java.util.List;

/**
 * @Description:车辆行驶轨迹异常上报接口
 */
public interface AbnormalTrajectoryReportDao
{
    List<TrackInfo> listMonitorTrackInfo(RoutineQueryParam query);
}
