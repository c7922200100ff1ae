/*
 * Declares the location-history queries: historical positions for one vehicle over a time range,
 * in a basic form and in v1p1 forms that take a query param object, one of which also returns
 * sensor data. It also declares paged per-monitor position counts for the logged-in user, and the
 * coordinates of one monitor within a time window.
 */
package com.zw.dataservice.service.location.history;

import com.zw.dataservice.dto.location.CoordinatesInfoDTO;
import com.zw.dataservice.dto.location.LocationNumDetailDTO;
import com.zw.dataservice.dto.location.PositionalDTO;
import com.zw.dataservice.dto.location.v1.V1p1PositionalDTO;
import com.zw.dataservice.param.location.HistoryPositionalQueryParam;
import com.zw.dataservice.param.location.PositionalNumStatisticParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import java.util.List;

/**
 * Every method except v1p1ListHistoryBasicAndSensorPositional declares throws Exception, so
 * callers of those methods must handle checked failures.
 */
public interface PositionalService {

	/***
	 * 查询指定车辆及时间范围内的历史定位信息
	 *
	 * @param byteVehicleId 车辆的id
	 * @param startTimeStr  查询的开始时间
	 * @param endTimeStr    查询的结束时间
	 */
	List<PositionalDTO> getHistoryPositionalData(String byteVehicleId, String startTimeStr, String endTimeStr) throws Exception;

	/**
	 * 根据登录用户名,分页查询各个监控对象的定位数量
	 */
	PageResultBean<LocationNumDetailDTO> getMonitorPositionalNumStatisticByUserName(PositionalNumStatisticParam param) throws Exception;

	/**
	 * 根据登录用户名,分页查询各个监控对象的定位数量
	 */
	PageResultBean<LocationNumDetailDTO> v1p1GetMonitorPositionalNumStatisticByUserName(PositionalNumStatisticParam param) throws Exception;

	/***
	 * 查询指定车辆及时间范围内的历史定位信息
	 */
	List<V1p1PositionalDTO> v1p1ListHistoryPositional(HistoryPositionalQueryParam param) throws Exception;

	/***
	 * 查询指定车辆及时间范围内的历史定位信息 ,返回基础及传感器数据
	 */
	List<V1p1PositionalDTO> v1p1ListHistoryBasicAndSensorPositional(HistoryPositionalQueryParam param);

	/***
	 * 根据监控对象的查询条件，返回查询区间内的所有坐标
	 */
	List<CoordinatesInfoDTO> listMonitorCoordinatesByTime(SingleMonitorTimeQueryParam param) throws Exception;

}
