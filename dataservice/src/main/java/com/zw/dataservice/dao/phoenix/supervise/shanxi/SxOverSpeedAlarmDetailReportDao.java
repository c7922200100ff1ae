/*
 * Data access interface returning overspeed alarm detail records for an SxOverSpeedAlarmQueryParam
 * through one query and no shared state.
 */
package com.zw.dataservice.dao.phoenix.supervise.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.SxOverSpeedAlarmInfo;
import com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.query.SxOverSpeedAlarmQueryParam;

import java.util.List;

/**
 * @Description: 山西超速报警详情上报接口
 */
public interface SxOverSpeedAlarmDetailReportDao
{
    List<SxOverSpeedAlarmInfo> getOverSpeedAlarmInfo(SxOverSpeedAlarmQueryParam param);
}
