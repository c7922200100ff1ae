package com.zw.dataservice.dao.phoenix.bigdata;

import com.zw.dataservice.domain.bigdata.BigDataReportPeriodMileData;
import com.zw.dataservice.domain.location.report.BigDataMonitorDataSum;
import com.zw.dataservice.domain.location.report.BigDataReportArrivedCity;
import com.zw.dataservice.domain.location.report.BigDataReportArrivedCityDO;
import com.zw.dataservice.domain.location.report.PositionReportInfo;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * hbase 和 hive 的大数据报表接口
 **/
public interface BigDataReportDao {
	/**
	 * 获取车辆30秒以上的在线时长和在线天数
	 * @param query
	 * @return
     */
	List<PositionReportInfo> findOnlines(BigDataReportQuery query);

	BigDataMonitorDataSum getTotalDataByMonitors(BigDataReportQuery query);
	/**
	 * Takes the whole query object, while findSmallMileCount below receives similar inputs as
	 * separate bound values.
	 */
	int getSmallMileCount(BigDataReportQuery query);
	List<BigDataReportPeriodMileData>  getAllMonitorDailyMile(BigDataReportQuery reportQuery);
	List<BigDataReportArrivedCity> getMonitorArrivedCity(BigDataReportQuery bigDataReportQuery);
	/**
	 * Single result, so more than one matching row makes the call fail.
	 */
	BigDataReportArrivedCityDO getCityCoordinate(BigDataReportQuery bigDataReportQuery);
	//获取监控对象活动时长
	List<PositionReportInfo> getMonitorActiveData(BigDataReportQuery reportQuery);
	/**
	 * Like getCityCoordinate, at most one row may come back.
	 */
	PositionReportInfo getMonitorMouthSum(BigDataReportQuery reportQuery);
	List<PositionReportInfo> getMonthDaysData(BigDataReportQuery reportQuery);

	/**
	 * 获取小于阈值的里程值的数量
	 * @param query
	 * @return
	 */
	int findSmallMileCount(@Param("vehicleList") List<byte[]> query,
						   @Param("mile") Double mile,
						   @Param("startTime") Long startTime,
						   @Param("endTime") Long endTime);

	/**
	 * 获取一个月的总行驶里程
	 *
	 * @param vehicleId 车辆id
	 * @param month     月
	 * @param startTime 报表要求开始时间
	 * @param endTime   报表要求结束时间
	 * @return 报表数据
	 */
	PositionReportInfo getMonthSumByVehicle(@Param("vehicleId") byte[] vehicleId, @Param("brand") String month,
											@Param("startTime") Long startTime, @Param("endTime") Long endTime);

	/**
	 * 获取一个月的里程数据
	 *
	 * @param vehicleId 车辆id
	 * @param month     月
	 * @param startTime 报表要求开始时间
	 * @param endTime   报表要求结束时间
	 * @return 报表数据
	 */
	List<PositionReportInfo> getDaysByVehicle(@Param("vehicleId") byte[] vehicleId, @Param("brand") String month,
											  @Param("startTime") Long startTime, @Param("endTime") Long endTime);
}
