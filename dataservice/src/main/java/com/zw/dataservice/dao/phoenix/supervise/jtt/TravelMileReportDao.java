/*
 * MyBatis mapper for travel mileage reports that reads summary, real-time, detail and per-position
 * data. Most methods take a BigDataReportQuery or a RoutineQueryParam as their only argument, so
 * the SQL reads those properties by name, and no state is shared between calls.
 */
package com.zw.dataservice.dao.phoenix.supervise.jtt;

import com.zw.dataservice.domain.location.report.PositionalDetail;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelDetailReportDO;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelDistanceReportDO;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelPositionalDetailInfo;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description:行驶里程上报接口
 */
public interface TravelMileReportDao
{
    List<TravelDistanceReportDO> getTravelMileageData(BigDataReportQuery query);

    List<PositionalDetail> getRealTimeTravelMileageData(RoutineQueryParam query);
    
    List<TravelDetailReportDO> findTravelDetailReport(@Param("query") BigDataReportQuery query,@Param("type") int type);

    /**
     * Takes one monitor id as raw bytes, bound as monitorId, together with a long time window.
     */
    List<PositionalDetail> findMileageByMonitorId(@Param("monitorId") byte[] monitorIdBytes, @Param("startTime") long startTime,
                                         @Param("endTime") long endTime);

    List<TravelPositionalDetailInfo> getMonitorPositionInfo(RoutineQueryParam query);
}
