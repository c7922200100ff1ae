/*
 * MyBatis mapper behind track playback and mileage views. It lists history tracks for vehicles and
 * people over a time span, daily mileage and point data between two dates, mileage statistics for
 * a day or an offline query, and positions inside an area. Methods with more than one argument
 * name each one with @Param, so the mapped statement reads them by those names. Single-bean
 * parameters expose their properties directly.
 */
package com.zw.dataservice.dao.phoenix.location.history;

import com.zw.dataservice.domain.location.history.AreaInfo;
import com.zw.dataservice.domain.location.history.BdtdPosition;
import com.zw.dataservice.domain.location.history.MileageStatisticInfo;
import com.zw.dataservice.domain.location.history.TimeZonePositional;
import com.zw.dataservice.domain.location.report.Positional;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface TrackPlayBackDao {

    List<MileageStatisticInfo> getOffLineMileageStatisticData(BigDataReportQuery query);

    List<MileageStatisticInfo> getMileageStatisticData(@Param("monitorId") byte[] monitorId, @Param("day") String day);

    /**
     * startTime and endTime are primitive long, so callers cannot pass null; the same holds for
     * the date pairs below.
     */
    List<Positional> getHistoryTrack(@Param("vehicleId") byte[] vehicleId, @Param("startTime") long startTime,
                                     @Param("endTime") long endTime);

    List<BdtdPosition> getHistoryTrackPeople(@Param("vehicleId") byte[] vehicleId,
                                             @Param("startTime") long startTime, @Param("endTime") long endTime);

    /**
     * Rows come back as String-to-String maps, so callers read columns by key and must parse any
     * numeric values themselves.
     */
    List<Map<String, String>> getDailyMileByDateSensorMessage(@Param("vehicleId") byte[] vehicleId,
                                                              @Param("date1") long date1, @Param("date2") long date2);

    List<Map<String, String>> getDailyMileByDate(@Param("vehicleId") byte[] vehicleId,
                                                 @Param("date1") long date1, @Param("date2") long date2);

    List<Map<String, String>> getDailyMileByDatePeople(@Param("vehicleId") byte[] vehicleId,
                                                       @Param("date1") long date1, @Param("date2") long date2);

    List<Map<String, String>> getDailyPointByDate(@Param("vehicleId") byte[] vehicleId,
                                                  @Param("date1") long date1, @Param("date2") long date2);

    /**
     * The parameter name monitoryIdByteList must match the statement exactly as spelled. Times
     * here are boxed Long, unlike the primitive times above, so null can reach the statement.
     */
    List<TimeZonePositional> findPositionalByAddress(@Param("monitoryIdByteList") List<byte[]> monitoryIdByteList, @Param("startTime") Long startTime,
                                                     @Param("endTime") Long endTime, @Param("areaInfo") AreaInfo areaInfo);
}
