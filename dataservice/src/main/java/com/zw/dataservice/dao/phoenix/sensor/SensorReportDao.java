/*
 * Declares MyBatis mapper queries that read sensor statistics for reports, with each method backed
 * by a mapped statement of the same name and returning one row object per result. Most methods
 * take one vehicle id as raw bytes plus a startTime/endTime pair bound by @Param, so the SQL
 * refers to those exact names. A few take a list of ids or a whole query object instead. The
 * interface keeps no state, so its calls can be made in any order.
 */
package com.zw.dataservice.dao.phoenix.sensor;

import com.zw.dataservice.domain.location.report.OilMassMile;
import com.zw.dataservice.domain.location.report.Positional;
import com.zw.dataservice.domain.location.report.TyreStatistics;
import com.zw.dataservice.domain.location.report.WorkHourStatistics;
import com.zw.dataservice.domain.sensor.HumidityStatistic;
import com.zw.dataservice.domain.sensor.IoStatistics;
import com.zw.dataservice.domain.sensor.LoadStatistics;
import com.zw.dataservice.domain.sensor.OilStatistics;
import com.zw.dataservice.domain.sensor.OilWearStatistics;
import com.zw.dataservice.domain.sensor.SensorUtil;
import com.zw.dataservice.domain.sensor.TempStatistics;
import com.zw.dataservice.domain.sensor.VeerStatistics;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description:传感器信息统计操作接口
 */
public interface SensorReportDao
{
    /**
     * Reads temperature rows for one vehicle between startTime and endTime; the humidity, veer,
     * mileage and oil-wear queries below reuse the same three bound names.
     */
    List<TempStatistics> getTempStatistics(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
            @Param("endTime") long endTime);

    List<HumidityStatistic> getHumidityStatistics(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
            @Param("endTime") long endTime);

    List<VeerStatistics> getVeerStatistics(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
            @Param("endTime") long endTime);

    List<SensorUtil> getMileageStatistics(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
            @Param("endTime") long endTime);

    List<OilWearStatistics> getOilWearStatistics(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
            @Param("endTime") long endTime);
    
    /**
     * IO and load statistics use the same single-vehicle window, bound under the same names as the
     * queries above.
     */
    List<IoStatistics> getIoStatistics(@Param("vehicleId") byte[] vehicleId,@Param("startTime") long startTime,@Param("endTime") long endTime);
    
    List<LoadStatistics> getLoadStatistics(@Param("vehicleId") byte[] vehicleId,@Param("startTime") long startTime,@Param("endTime") long endTime);
    
    /**
     * 根据type统计工时
     */
    List<WorkHourStatistics> getWorkHourStatistics(@Param("vehicleId") byte[] vehicleId,@Param("startTime") long startTime,@Param("endTime") long endTime,
    		@Param("type") Integer type);
    
    /**
     * 所有传感器的tpms通道
     * */
    List<TyreStatistics> getTyreStatistics(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
            @Param("endTime") long endTime);

    /**
     * Takes a list of vehicle ids bound as vehicleIdByteList, so one call can cover many vehicles
     * over the same window.
     */
    List<Positional> getObdStatistics(@Param("vehicleIdByteList") List<byte[]> vehicleIdByteList, @Param("startTime") long startTime,
                                      @Param("endTime") long endTime);

	List<OilMassMile> getOilMassMileData(BigDataReportQuery bigDataReportQuery);

	List<Positional> getOilMassMileRealTimeData(@Param("vehicleIds")List<byte[]> vehicleIds,@Param("startTime") Long starTime,
       @Param("endTime") Long endTime);

	/**
	 * Oil statistics for one vehicle's window; the two methods below return the same row type but
	 * take a paged query object.
	 */
	List<OilStatistics> getOilStatistics(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
	           @Param("endTime") long endTime);

	/**
	 * The paged single-monitor query is the only argument, so the SQL reads its properties
	 * directly; the spill query below works the same way.
	 */
	List<OilStatistics> getOilAmountStatistics(PageSingleMonitorTimeQueryParam query);

	List<OilStatistics> getOilSpillStatistics(PageSingleMonitorTimeQueryParam query);
	
	
}
