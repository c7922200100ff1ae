/*
 * MyBatis mapper that finds general position primary keys for a set of monitors over a time range,
 * and fetches sensor data for one vehicle at one time.
 */
package com.zw.dataservice.dao.phoenix.location.history;

import com.zw.dataservice.domain.location.PositionalPrimaryKey;
import com.zw.dataservice.domain.location.report.Positional;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface PositionalDao {

    /**
     * 功  能: 获取监控对象在查询时间段内的通用位置主键
     */
    List<PositionalPrimaryKey> getPositionalPrimaryKey(@Param("monitorIdList") Set<byte[]> monitorList, @Param("queryStartTime") Long startTime, @Param("queryEndTime") Long endTime);

    /**
     * The vehicle id is passed as raw bytes and vtime as a single Long instant, and one Positional
     * object comes back.
     */
    Positional getSensorInfo(@Param("vehicleId") byte[] vehicleIdBytes, @Param("vtime") Long vtime);
}
