/*
 * Data access interface listing exception movement alarm records that match an SxAlarmQueryParam,
 * with one query and no state between calls.
 */
package com.zw.dataservice.dao.phoenix.supervise.shanxi;

import com.zw.dataservice.domain.supervise.v2013.shanxi.SxAlarmQueryParam;
import com.zw.dataservice.domain.supervise.v2013.shanxi.beforedawnreport.SxExceptionMoveAlarmInfo;

import java.util.List;

/**
 * @Description:凌晨营运车辆非正常出车报警信息上报接口
 */
public interface BeforeDawnReportDao
{
    List<SxExceptionMoveAlarmInfo> listSxExceptionMoveAlarmInfo(SxAlarmQueryParam query);
}
