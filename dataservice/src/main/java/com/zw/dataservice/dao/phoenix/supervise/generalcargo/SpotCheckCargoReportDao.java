/*
 * Data access interface for spot-check cargo reports in which both queries take the same
 * SpotCheckQuery, one returning online records and the other alarm records.
 */
package com.zw.dataservice.dao.phoenix.supervise.generalcargo;

import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.SpotCheckAlarmInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.SpotCheckOnlineInfo;
import com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.query.SpotCheckQuery;

import java.util.List;

public interface SpotCheckCargoReportDao
{
    List<SpotCheckOnlineInfo> getSpotCheckOnline(SpotCheckQuery query);

    List<SpotCheckAlarmInfo> getSpotCheckAlarm(SpotCheckQuery query);
}
