/*
 * MyBatis mapper for travel reports. It reads mileage positions for several monitors or for one
 * vehicle, and travel detail rows for one vehicle in a month.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.PositionalDetail;
import com.zw.dataservice.domain.location.report.TravelDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TravelReportDao {

    List<PositionalDetail> findMileageByVehicleIds(@Param("monitors") List<byte[]> monitors, @Param("startTime") long startTime,
                                                   @Param("endTime") long endTime);

    /**
     * The single-vehicle methods bind their times under different names: startTimeL and endTimeL
     * here, startTime and endTime below. Each statement must use the matching names.
     */
    List<PositionalDetail> findMileageByVehicleId(@Param("vehicleIdBytes") byte[] vehicleIdBytes, @Param("startTimeL") long startTimeL,
                                                   @Param("endTimeL") long endTimeL);

    List<TravelDetail> findTravelDetailReport(@Param("vehicleIdBytes") byte[] vehicleIdBytes, @Param("startTime") Long startTime, @Param("endTime") Long endTime, @Param("month") String month);
}
