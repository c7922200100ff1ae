/*
 * MyBatis mapper for terminal mileage. It reads terminal positions for a list of monitor ids over
 * a time span. From report queries it also reads total mileage, mileage, travel distance and
 * stopped rows.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.MileageReport;
import com.zw.dataservice.domain.location.report.TerminalPositional;
import com.zw.dataservice.domain.location.report.TotalMileage;
import com.zw.dataservice.domain.supervise.v2013.jtt.StoppedReportDO;
import com.zw.dataservice.domain.supervise.v2013.jtt.TravelDistanceReportDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TerminalMileageDao {

    /**
     * Times are primitive long and are bound by name together with the monitor id list, so neither
     * bound can be null.
     */
    List<TerminalPositional> findTerminalPositionalList(@Param("monitors") List<byte[]> monitors, @Param("startTime") long startTime,
                                                @Param("endTime") long endTime);

    List<TotalMileage> findTotalMileList(BigDataReportQuery param);

    List<MileageReport> getMileageData(BigDataReportQuery query);

    List<TravelDistanceReportDO> getTravelMileageData(BigDataReportQuery query);

    List<StoppedReportDO> getStopBigData(BigDataReportQuery bigDataReportQuery);
}
