/*
 * Data access interface returning tired-driving alarm detail records for a
 * TiredDriveAlarmQueryParam, read in one query with no state kept.
 */
package com.zw.dataservice.dao.phoenix.supervise.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.TiredDriveAlarmInfoDO;
import com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.query.TiredDriveAlarmQueryParam;

import java.util.List;

/**
 * @Description:疲劳驾驶报警详情信息上报接口
 */
public interface TiredDriveAlarmDetailReportDao
{
    List<TiredDriveAlarmInfoDO> getTiredDriveAlarmInfo(TiredDriveAlarmQueryParam query);
}
