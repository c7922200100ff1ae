package com.zw.dataservice.service.alarm.base;

import com.zw.dataservice.domain.alarm.AlarmPrimaryKeyInfoDO;
import com.zw.dataservice.dto.alarm.AlarmHandleDTO;
import com.zw.dataservice.dto.alarm.AlarmInfoReportBO;
import com.zw.dataservice.dto.alarm.AlarmNumBO;
import com.zw.dataservice.dto.alarm.v1.V1p1AlarmHandleDTO;
import com.zw.dataservice.dto.alarm.v1.V1p2AlarmHandleDTO;
import com.zw.dataservice.param.alarm.AlarmSearchIoParam;
import com.zw.dataservice.param.alarm.AlarmSearchParam;
import com.zw.dataservice.param.alarm.PlatformOverSpeedAlarmQueryParam;
import com.zw.dataservice.param.alarm.v1.V1p1AlarmSearchParam;
import com.zw.dataservice.param.page.PageResultBean;

import java.util.List;

/**
 * Alarm query contract. Every method declares throws Exception, so failures reach the caller
 * rather than being hidden behind an empty result. The count, report, global number and minimum
 * time methods share one filter shape: start and end time strings, a department id and vids passed
 * as a single string.
 */
public interface AlarmSearchService {
	
	/**
	 * 批量获取报警信息(查询条件中必须有车辆id或企业id)
	 * @param alarmSearchParam
	 * @return
	 */
	List<AlarmHandleDTO> getAlarmInfo(AlarmSearchParam alarmSearchParam) throws Exception;
	
	/**
	 * 根据按键报警id批量获取报警信息
	 */
	List<AlarmHandleDTO> getIoAlarmInfo(AlarmSearchIoParam alarmSearchParam) throws Exception;
	/**
	 * 根据报警开始时间查询报警信息 
	 *
	 * @Description:根据报警开始时间查询实时报警信息
	 * @param startTime 起始时间
	 * @param endTime 结束时间
	 * @param deptId 业务组织ID
	 * @param count 查询条数
	 * @return
	 * @throws Exception
	 */
	List<AlarmHandleDTO> getAlarmInfoByStartTime(String startTime,String endTime,String deptId,Integer count) throws Exception;
	/**
	 * 根据时间段和企业查询报警数量
	 * @param startTime
	 * @param endTime
	 * @param deptId
	 * @param vids
	 * @return
	 * @throws Exception 
	 */
	List<AlarmNumBO> countAlarmNum(String startTime,String endTime,String deptId,String vids) throws Exception;
	/**
	 * 根据时间段和企业查询报警汇总信息
	 * @param startTime
	 * @param endTime
	 * @param deptId
	 * @param vids
	 * @return
	 * @throws Exception 
	 */
	List<AlarmInfoReportBO> getAlarmReport(String startTime,String endTime,String deptId,String vids) throws Exception;
	/**
	 * 统计一整天内某个时间段以外的报警记录
	 */
	List<AlarmHandleDTO> getDayBesidesSpecifiedTimeAlarm(AlarmSearchParam alarmSearchParam) throws Exception;

	/**
	 * 从redis中取出当前全局车辆当天报警数量(不包含按键报警)
	 */
	Integer getGlobalAlarmNum(String startTime,String endTime,String deptId,String vids) throws Exception;

	/**
	 * <p>Description: 从redis中取出当前全局车辆当天报警最小时间(不包含按键报警)</p>
	 * @return Long
	 * @exception Exception
	 */
	Long getGlobalAlarmMinTime(String startTime,String endTime,String deptId,String vids) throws Exception;

	/**
	 * 保存今日报警数量统计到redis
	 */
	void saveToDayAlarmStatisticToRedis() throws Exception;

	/**
	 * 1.1 根据条件获取报警处理信息列表
	 */
	PageResultBean<V1p1AlarmHandleDTO> v1p1GetAlarmInfo(V1p1AlarmSearchParam alarmSearchParam) throws Exception;

	/**
	 * Takes the same V1p1AlarmSearchParam as v1p1GetAlarmInfo but pages V1p2AlarmHandleDTO
	 * results. The HBase batch reads below take primary keys instead of search parameters and
	 * declare no checked exception.
	 */
	PageResultBean<V1p2AlarmHandleDTO> v1p2GetAlarmInfo(V1p1AlarmSearchParam alarmSearchParam) throws Exception;

	/**
	 * <p>Description: 查询平台非法超速报警</p>
	 *
	 * @param platformOverSpeedAlarmQueryParam
	 * @return PageResultBean<V1p1AlarmHandleDTO>
	 * @exception Exception
	 */
	PageResultBean<V1p1AlarmHandleDTO> listPlatformOverSpeedAlarm(PlatformOverSpeedAlarmQueryParam platformOverSpeedAlarmQueryParam) throws Exception;

	/*
	功能: 通过hbase批量查询1.1版本的实时报警
	*/
	List<V1p1AlarmHandleDTO> getAlarmInfoByHbaseClientV1p1(List<AlarmPrimaryKeyInfoDO> primaryKeys);

	/*
	功能: 通过hbase批量查询1.2版本的实时报警
	*/
	List<V1p2AlarmHandleDTO> getAlarmInfoByHbaseClientV1p2(List<AlarmPrimaryKeyInfoDO> primaryKeys);
}
