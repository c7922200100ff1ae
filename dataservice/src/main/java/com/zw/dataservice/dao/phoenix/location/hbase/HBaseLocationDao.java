/*
 * Declares the MyBatis mapper for monitor location records: positions, tracks, mileage, parking,
 * speed, work hours, temperature and spot-check data, most of them fetched for one or more monitor
 * ids over a start-to-end time range. Methods take either individual arguments or a single
 * BigDataReportQuery. With individual arguments, the @Param annotation names are the keys the
 * mapped statements read. With a BigDataReportQuery, the statement reads the query's properties
 * directly.
 */
package com.zw.dataservice.dao.phoenix.location.hbase;

import com.zw.dataservice.domain.alarm.alarminforeport.SpeedReport;
import com.zw.dataservice.domain.location.history.AreaInfo;
import com.zw.dataservice.domain.location.history.BdtdPosition;
import com.zw.dataservice.domain.location.history.MileageStatisticInfo;
import com.zw.dataservice.domain.location.history.TimeZonePositional;
import com.zw.dataservice.domain.location.query.BigDataReportQuery;
import com.zw.dataservice.domain.location.report.MileageReport;
import com.zw.dataservice.domain.location.report.ParkingInfo;
import com.zw.dataservice.domain.location.report.Positional;
import com.zw.dataservice.domain.location.report.PositionalDetail;
import com.zw.dataservice.domain.location.report.TerminalPositional;
import com.zw.dataservice.domain.location.report.TotalMileage;
import com.zw.dataservice.domain.supervise.v2013.jtt.TrackValidReportInfo;
import com.zw.dataservice.dto.location.report.CargoSpotCheckForm;
import com.zw.dataservice.dto.location.report.F3HighPrecisionReport;
import com.zw.dataservice.dto.location.report.OBDVehicleDataInfo;
import com.zw.dataservice.dto.location.report.WorkHourDataSource;
import com.zw.dataservice.dto.location.report.WorkHourStatisticsInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Monitor ids arrive mostly as byte arrays and in a few methods as strings. Time bounds are
 * primitive long in some methods, so a value must always be supplied. In others they are boxed
 * Long, so null can reach the statement.
 */
public interface HBaseLocationDao {

	List<Positional> getPositionalsByIds(@Param("vcId") List<byte[]> vcId, @Param("startime") long startime, @Param("endtime") long endtime);

	/**
	 * Unlike most methods here, ids arrive as strings rather than byte arrays, both as the list
	 * vidList and as the single vehicleId, next to primitive long date bounds.
	 */
	List<Positional> findPositionalList_statistics_time(@Param("vidList") List<String> vidList,
														@Param("startDate") long startDate, @Param("endDate") long endDate,
														@Param("vehicleId") String vehicleId);

	/**
	 * Single-vehicle query with one byte-array id and primitive long bounds, keyed vehicleId,
	 * startTime and endTime. Compare getTempDataAndHumidityData, whose start key is starTime.
	 */
	List<Positional> getTempDateByVehicleId(@Param("vehicleId")byte[] vehicleId, @Param("startTime")long startTime, @Param("endTime") long endTime);

	/**
	 * 平台获取监控对象温湿度
	 * @param vehicleId
	 * @param starTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getTempDataAndHumidityData(@Param("vehicleId") byte[] vehicleId, @Param("starTime") long starTime, @Param("endTime") long endTime);

    /**
     * 查询APP端所需的油耗数据
     * @param vids 查询车id List集合
     * @param startTime 开始时间戳
     * @param endTime 终止时间
     * @return
     */
    List<Positional> getAppOilInfo(@Param("vids")List<byte[]> vids, @Param("startTime")long startTime, @Param("endTime")long endTime);

    /**
     * 获取单车的历史轨迹 按照时间排序 定位 x y 高度 速度 方向 和时间
     * @param vid
     * @param startTime
     * @param endTime
     * @return
     */
    List<Positional> getHistoryTrackInfo(@Param("vehicleId") byte[] vid, @Param("startTime") long startTime,
                                         @Param("endTime") long endTime);

    /**
     * 获取车辆工时信息
     * @param brand
     * @param startTime
     * @param endTime
     * @return
     */
    List<WorkHourDataSource> getWorkInfo(@Param("brand")String brand, @Param("startTime") long startTime, @Param("endTime") long endTime);

    /**
     * 获取历史轨迹数据
     * @param vid
     * @param startTime
     * @param endTime
     * @return
     */
    List<Positional> getHistoryTrack(@Param("vehicleId") byte[] vid, @Param("startTime") long startTime,
                                     @Param("endTime") long endTime);


	/**
	 * 获取历史轨迹数据,监控平台
	 * @param vid
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	List<Positional> getMonitorTrack(@Param("vehicleId") byte[] vid, @Param("startTime") long startTime,
                                     @Param("endTime") long endTime);

    /**
     * Same arguments and keys as getHistoryTrack, but rows map to BdtdPosition instead of
     * Positional, so the statement's columns must fit that type.
     */
    List<BdtdPosition> getHistoryTrackPeople(@Param("vehicleId") byte[] vid, @Param("startTime") long startTime,
                                             @Param("endTime") long endTime);

	/**
	 * Each row comes back as a map keyed by column name. The Java parameter data2 is bound as
	 * date2, so the statement sees date1 and date2 as the two bounds; the methods below share this
	 * binding.
	 */
	List<Map<String,String>>  getDailyMileByDate(@Param("vehicleId") byte[] vehicleId, @Param("date1") long date1, @Param("date2")long data2);
   //取传感器需要特定的语句
	List<Map<String,String>>  getDailyMileByDateSensorMessage(@Param("vehicleId") byte[] vehicleId, @Param("date1") long date1, @Param("date2")long data2);

	/**
	 * Same binding as getDailyMileByDate (vehicleId, date1, date2), with rows returned as maps;
	 * only the statement behind it differs.
	 */
	List<Map<String,String>>  getDailyMileByDatePeople(@Param("vehicleId") byte[] vehicleId, @Param("date1") long date1, @Param("date2")long data2);
    /**
     * Daily point rows, again keyed vehicleId, date1 and date2, with data2 bound under date2.
     */
    List<Map<String,String>>  getDailyPointByDate(@Param("vehicleId") byte[] vehicleId, @Param("date1") long date1, @Param("date2")long data2);

    /**
     * Takes the same vcId, startime and endtime keys as getPositionalsByIds but maps rows to
     * MileageReport.
     */
    List<MileageReport> getMileById(@Param("vcId") List<byte[]> vcId,@Param("startime") long startime,@Param("endtime") long endtime);

    /**
     * 按车牌号查询时间段内的位置数据
     * @param brand
     * @param startTime
     * @param endTime
     * @return
     */
    List<Positional> mobileSourceManage(@Param("brand") String brand, @Param("startTime") long startTime, @Param("endTime") long endTime);


	/**
	 * 查询某一时间段里程数据
	 * @param query
	 * @return
	 */
	List<MileageReport> getMileageData(BigDataReportQuery query);

	/**
	 * 停车报表查询
	 * @return
	 */
	List<ParkingInfo> getStopBigData(BigDataReportQuery query);

	/**
	 * 速度日志详情
	 * @return
     */
	List<SpeedReport> getSpeedReportBigData(BigDataReportQuery query);
	/**
	 * 速度日志详情
	 * @return
     */
	List<SpeedReport> getSpeedReport(BigDataReportQuery query);

	/**
	 * 车辆速度日志详情
	 * @return
	 */
	String getSpeedReportByVid(BigDataReportQuery query);

    /**
     * 获取单车里程信息 大数据高级查询
     * @param vehicleId
     * @param startTime
     * @param endTime
     * @param reissue
     * @return
     */
    List<Positional> getMonitorHistoryPositionalData(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
                                                     @Param("endTime") long endTime, @Param("reissue") Integer reissue);

    /**
     * 获取OBD车辆数据原始轨迹信息
     * @param brand
     * @param startTime
     * @param endTime
     * @return
     */
    List<OBDVehicleDataInfo> getOBDVehicleData(@Param("monitorIdByte") byte[] brand, @Param("startTime") long startTime, @Param("endTime") long endTime);

	/**
	 * 根据监控对象列表获取指定时间范围内监控对象的里程信息
	 * @param monitors 监控对象ID列表
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return
	 */
	List<PositionalDetail> findMileageByVehicleIds(@Param("monitors") List<byte[]> monitors, @Param("startTime") long startTime, @Param("endTime") long endTime);

    /**
     * 获取车辆月工时信息
     * @param startTime
     * @param endTime
     * @return
     */
    List<WorkHourStatisticsInfo> getWorkHourStatisticsInfo(@Param("monitoryIdByteList") List<byte[]> monitoryIdByteList,
                                                           @Param("startTime") Long startTime,
                                                           @Param("endTime") Long endTime,
                                                           @Param("month") String month,
                                                           @Param("sensorNo") Integer sensorNo);

    /**
     * 获取车辆工时信息
     * @param monitoryIdByteList
     * @param startTime
     * @param endTime
     * @param sensorNo
     * @return
     */
    List<Positional> getWorkHourData(@Param("monitoryIdByteList") List<byte[]> monitoryIdByteList,
                                           @Param("startTime") Long startTime,
                                           @Param("endTime") Long endTime,
                                           @Param("sensorNo") Integer sensorNo);

	/**
	 * 离线里程日统计接口
	 * @param query
	 * @return
	 */
	List<MileageStatisticInfo> getOffLineMileageStatisticData(BigDataReportQuery query);

	/**
	 * 获取终端位置信息报表数据
	 * @param monitors 监控对象ID列表
	 * @param startTime 开始时间
	 * @param endTime 结束时间
	 * @return
	 */
	List<TerminalPositional> findTerminalPositionalList(@Param("monitors") List<byte[]> monitors, @Param("startTime") long startTime, @Param("endTime") long endTime);

	/**
	 * Accepts any Collection of byte-array ids under monitorIds, so sets and lists both work.
	 * Month is a string and day a boxed Long that may be null. There is no start-to-end range
	 * here.
	 */
	List<MileageStatisticInfo> getMileageDataByDay(@Param("monitorIds") Collection<byte[]> monitorIds, @Param("month") String month,
                                                   @Param("day")Long day);

	/**
	 * With one unannotated BigDataReportQuery argument, MyBatis lets the statement read the
	 * query's properties by name, so renaming a field of that class affects this query.
	 */
	List<TotalMileage> findTotalMileList(BigDataReportQuery query);

	/**
	 * 查询指定地点／区域轨迹信息
	 * @param monitoryIdByteList
	 * @param startTime
	 * @param endTime
	 * @param areaInfo
	 * @return
	 */
	List<TimeZonePositional> findPositionalByAddress(@Param("monitoryIdByteList") List<byte[]> monitoryIdByteList,
                                                     @Param("startTime") Long startTime,
                                                     @Param("endTime") Long endTime,
                                                     @Param("areaInfo") AreaInfo areaInfo);

	/**
	 * 临时抽查数据
	 * @param vehicleId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	CargoSpotCheckForm getSpotCheckOnline(@Param("vehicleId") byte[] vehicleId, @Param("startTime") Long startTime, @Param("endTime") Long endTime);

	/**
	 * 高精度里程统计
	 * @param byte1
	 * @param mapStartDate
	 * @param mapEndDate
	 * @return
	 */
	List<TrackValidReportInfo> findPositionalByMonitorIdAndTime(@Param("monitorId") byte[] byte1,
                                                                @Param("startTime") Long mapStartDate,
                                                                @Param("endTime") Long mapEndDate);

    /**
     * Keys are vehicleId, startTime and endTime, with boxed Long bounds that may be null; rows map
     * to F3HighPrecisionReport.
     */
    List<F3HighPrecisionReport> getF3HighPrecisionReports(@Param("vehicleId") byte[] vId, @Param("startTime") Long startTime,
                                                          @Param("endTime") Long endTime);
	/**
	 * The byte-array argument named brand is bound under monitorIdByte, the same key
	 * getOBDVehicleData uses, with boxed Long bounds under startTime and endTime.
	 */
	List<Positional>  getMonitorLocation(@Param("monitorIdByte") byte[] brand, @Param("startTime") Long startTime
                                         , @Param("endTime") Long endTime);
}
