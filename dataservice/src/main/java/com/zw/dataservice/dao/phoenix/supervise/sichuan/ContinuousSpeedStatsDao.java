/*
 * Declares two MyBatis mapper queries that return AlarmHandle rows between startTime and endTime,
 * one filtered by group ids together with vehicle ids and one by vehicle ids alone; ids travel as
 * raw byte arrays, bound under the @Param names the mapped SQL uses.
 */
package com.zw.dataservice.dao.phoenix.supervise.sichuan;

import com.zw.dataservice.domain.alarm.AlarmHandle;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContinuousSpeedStatsDao {
    /**
     * 查询连续三次超速数据
     * @param groupIds
     * @param startTime
     * @param endTime
     * @return
     */
    List<AlarmHandle> getAlarmDataForGroupId(@Param("groupIds") List<byte[]> groupIds, @Param("vehicleIds") List<byte[]> vehicleIds,
                                             @Param("startTime") long startTime, @Param("endTime") long endTime);
    /**
     * 查询连续三次超速数据
     * @param vehicleIds
     * @param startTime
     * @param endTime
     * @return
     */
    List<AlarmHandle> getAlarmDataForVehicleId(@Param("vehicleIds") List<byte[]> vehicleIds,
                                             @Param("startTime") long startTime, @Param("endTime") long endTime);
}
