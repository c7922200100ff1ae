/*
 * Declares a MyBatis query for driver statistics on the given card numbers between two long time
 * values.
 */
package com.zw.dataservice.dao.phoenix.adas.icCardDriver;

import com.zw.dataservice.dto.adas.driverStatistics.show.AdasDriverStatisticsDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AdasIcCardDriverDao {
    List<AdasDriverStatisticsDto> getDriverInfoList(@Param("cardNumberList") List<String> cardNumberList,@Param("startTimeVal") long startTimeVal, @Param("endTimeVal") long endTimeVal);
}
