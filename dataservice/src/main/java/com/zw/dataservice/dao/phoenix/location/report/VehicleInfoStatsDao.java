/*
 * MyBatis mapper for communication statistics. It reads monthly stats per organization, daily
 * averages for one organization, one organization's day rows for a month, and per-monitor day
 * detail. Each method takes one query bean, so the statement reads its properties without a
 * prefix.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoCompositeAvgDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoStatsDayDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.GroupInfoStatsMonthDO;
import com.zw.dataservice.domain.location.report.vehicleinfostatistic.MonitorInfoStatsDayDO;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;
import com.zw.dataservice.param.query.org.PageSingleOrgMonthDateQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;

import java.util.List;

/**
 * 所属模块: 通信统计
 */
public interface VehicleInfoStatsDao {

    /**
     * 功      能：获取组织一段时间内（月）的通信相关信息
     */
    List<GroupInfoStatsMonthDO> listGroupInfoMonthStats(PageOrgMonthQueryParam param);

    /**
     * 功      能：获取某个组织一段时间的通信统计数据
     */
    List<GroupInfoCompositeAvgDO> statisticGroupDayAvg(OrgSingleMonthQueryParam param);

    /**
     * Returns day-level rows as GroupInfoStatsDayDO, while the method below returns them per
     * monitor as MonitorInfoStatsDayDO.
     */
    List<GroupInfoStatsDayDO> getSingleGroupMonthDetail(SingleOrgSingleMonthQueryParam param);

    List<MonitorInfoStatsDayDO> listMonitorDayDetail(PageSingleOrgMonthDateQueryParam param);
}
