/*
 * Data access interface reading per-monitor track information for a RoutineQueryParam in one
 * query.
 */
package com.zw.dataservice.dao.phoenix.supervise.jtt;

import com.zw.dataservice.domain.supervise.v2013.jtt.TrackValidReportInfo;
import com.zw.dataservice.param.RoutineQueryParam;

import java.util.List;

public interface TrackValidityReportDao
{

    List<TrackValidReportInfo> getMonitorTrackInfo(RoutineQueryParam query);
}
