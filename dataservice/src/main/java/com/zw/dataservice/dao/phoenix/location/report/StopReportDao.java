/*
 * MyBatis mapper that reads parking rows for one big-data report query.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.ParkingInfo;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

public interface StopReportDao {

    List<ParkingInfo> getStopBigData(BigDataReportQuery query);
}
