/*
 * MyBatis mapper for pass-point reports at three levels: organization statistics, monitor
 * statistics and paged per-monitor detail rows. Each method takes a single query bean whose
 * properties the statement reads directly.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.passpoint.MonitorPassPointDetailDO;
import com.zw.dataservice.domain.location.report.passpoint.MonitorPassPointStatisticDO;
import com.zw.dataservice.domain.location.report.passpoint.OrgPassPointStatisticDO;
import com.zw.dataservice.param.location.passpoint.MonitorPassPointStatisticQueryParam;
import com.zw.dataservice.param.location.passpoint.OrgPassPointStatisticQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;

import java.util.List;

public interface PassPointReportDao {

    List<OrgPassPointStatisticDO> listOrgPassPointStats(OrgPassPointStatisticQueryParam param);

    List<MonitorPassPointStatisticDO> listMonitorPassPointStats(MonitorPassPointStatisticQueryParam param);

    /**
     * Detail rows use a paged monitor-time query rather than a pass-point query type.
     */
    List<MonitorPassPointDetailDO> listMonitorPassPointDetail(PageMonitorTimeQueryParam param);
}
