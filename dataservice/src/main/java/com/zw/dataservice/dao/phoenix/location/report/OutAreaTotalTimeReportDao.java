/*
 * MyBatis mapper that reads out-of-area rows for one big-data report query.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.OutAreaReportDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

public interface OutAreaTotalTimeReportDao {

    List<OutAreaReportDO> getMonitorOutAreaData(BigDataReportQuery query);
}
