/*
 * Data access interface with one query that lists alarm handling records matching a
 * ViolationRecordsQueryParam.
 */
package com.zw.dataservice.dao.phoenix.supervise.generalcargo;

import com.zw.dataservice.domain.alarm.alarmsearch.AlarmHandleDO;
import com.zw.dataservice.param.alarm.generalcargo.ViolationRecordsQueryParam;

import java.util.List;

/**
 * @Description:责任人行车违章记录信息上报接口
 */
public interface ViolationRecordDao
{
    List<AlarmHandleDO> listAlarmRecord(ViolationRecordsQueryParam param);
}
