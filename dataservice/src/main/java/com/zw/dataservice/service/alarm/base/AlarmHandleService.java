/*
 * Declares the operations that write alarm handling results: a single update, a deprecated batch
 * update, a by-primary-key handler that, per its doc, works whatever the current handling state
 * is, and version 1.1 and 1.2 variants that each take their own parameter type. Every method
 * declares a checked Exception.
 */
package com.zw.dataservice.service.alarm.base;

import com.zw.dataservice.param.alarm.AlarmHandleInfoParam;
import com.zw.dataservice.param.alarm.AlarmHandleParam;
import com.zw.dataservice.param.alarm.BatchAlarmHandleParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmHandleParam;
import com.zw.dataservice.param.alarm.v1.V1p2AlarmHandleParam;

public interface AlarmHandleService {
	
	/**
	 * @Description 批量更新标记报警处理结果
	 */
	@Deprecated
	void batchUpdateAlarmInfo(BatchAlarmHandleParam alarmHandleParam) throws Exception;
	
	/**
	 * @Description 更新标报警处理结果
	 */
	void updateAlarmInfo(AlarmHandleParam alarmHandleParam) throws Exception;

	/**
	 *
	 * <p>Description: 无论当前报警处理状态是什么，都可处理报警结果</p>
	 *
	 * @param alarmHandleParam
	 * @return void
	 * @exception Exception
	 */
	void handleAlarmByPrimaryKey(AlarmHandleInfoParam alarmHandleParam) throws Exception;
	
	/**
	 * @Description 批量更新标记报警处理结果
	 */
	void v1p1UpdateAlarmInfo(V1p1AlarmHandleParam alarmHandleParam) throws Exception;
	
	/**
	 * @Description 批量更新标记报警处理结果
	 */
	void v1p2UpdateAlarmInfo(V1p2AlarmHandleParam alarmHandleParam) throws Exception;
}
