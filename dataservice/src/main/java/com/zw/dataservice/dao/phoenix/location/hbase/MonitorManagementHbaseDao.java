package com.zw.dataservice.dao.phoenix.location.hbase;

import com.zw.dataservice.domain.location.query.BigDataReportQuery;
import com.zw.dataservice.domain.location.report.OilMassAndMileData;
import com.zw.dataservice.domain.location.report.Positional;
import com.zw.dataservice.domain.location.report.WinchInfo;
import com.zw.dataservice.domain.location.report.WorkHourData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Binding keys are not uniform. Some single-vehicle queries use id and others use vehicleId, and
 * getWinchInfo and getSwitchSign use starTime rather than startTime. Times are primitive long in
 * some methods and boxed Long in others, so only the boxed ones accept null. getOilMassAndMileData
 * takes one query object whose properties the mapper reads directly.
 */
public interface MonitorManagementHbaseDao {
	/**
	 * 根据id查询历史位置点信息
	 * @param vehicleId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
 	List<Positional> getHistoryLocation(@Param("id") byte[] vehicleId, @Param("startTime") long startTime,
                                                        @Param("endTime") long endTime);

	/**
	 * 查询温湿度数据
	 * @param vid
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getHumidityData(@Param("vehicleId") byte[] vid, @Param("startTime") Long startTime,
                                     @Param("endTime") Long endTime);

	/**
	 * 查询绞车信息
	 * @param vid
	 * @param starTime
	 * @param endTime
	 * @return
	 */
	List<WinchInfo> getWinchInfo(@Param("vehicleId") byte[] vid, @Param("starTime") Long starTime,
                                 @Param("endTime") Long endTime);
	/**
	 * 查询开关信号
	 * @param vehicleid
	 * @param starTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getSwitchSign(@Param("vehicleId") byte[] vehicleid, @Param("starTime") Long starTime,
                                   @Param("endTime") Long endTime);

	/**
	 * 历史轨迹查询 -- 区间里程 --id相同的数据
	 * @param id
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getMileageHistoryData(@Param("id") byte[] id, @Param("startTime") long startTime,
                                                           @Param("endTime") long endTime);
	/**
	 *  历史轨迹查询 -- 区间停时停时不向里程
	 * @param id
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getStopHistoryData(@Param("id") byte[] id, @Param("startTime") long startTime,
                                                        @Param("endTime") long endTime);
	/**
	 *  历史轨迹查询 -- 区间油量
	 * @param id
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getOilHistoryData(@Param("id") byte[] id, @Param("startTime") long startTime,
                                                       @Param("endTime") long endTime);
	/**
	 * 历史轨迹查询 -- 区间油耗
	 * @param id
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getOilConsumeHistoryData(@Param("id") byte[] id, @Param("startTime") long startTime,
                                                              @Param("endTime") long endTime);
	/**
	 *  温度数据
	 * @param id
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getTemperatureData(@Param("id") byte[] id, @Param("startTime") long startTime,
                                                        @Param("endTime") long endTime);

	/**
	 * 车辆工时数据
	 * @param vcId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<WorkHourData> getWorkHourData(@Param("vehicleId") byte[] vcId, @Param("startTime") long startTime, @Param("endTime") long endTime);

	/**
	 * 里程，油量统计
	 * @param query
	 * @return
	 */
	List<OilMassAndMileData> getOilMassAndMileData(BigDataReportQuery query);
}
