/*
 * Reads over-speed statistics for organisations and monitors. It covers monthly organisation
 * figures, one organisation's detail over dates, monthly vehicle rankings within an organisation,
 * per-monitor monthly figures, one monitor's day-by-day figures, and monitor rankings. Every
 * method takes one query object and returns a list.
 */
package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedDayStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedListDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.MonitorOverSpeedRankInfoDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.OrgMonthOverSpeedStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.OrgOverSpeedStatisticDO;
import com.zw.dataservice.domain.alarm.overspeedstatistic.OrgRankOfMonthInfoDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;

import java.util.List;

/**
 * getOrgStatisticDetail and getOrgStatisticDetailByBigData return the same row type from different
 * query types, and so do getSignMonitorEveryDayStatistic and getSignStatisticDetailByBigData.
 * getOrgMonitorMonthInfo and getMonitorDetail share MonitorOverSpeedListDO, one scoped by
 * organisation and page, the other by a paged monitor query. getOrgRankInfo takes the same
 * SignOrgDateQueryParam as getOrgStatisticDetail.
 */
public interface OverSpeedStatisticInfoDao {

    /**
     * 根据组织和月份查询超速统计信息
     *
     * @param queryParam
     * @return
     */
    List<OrgMonthOverSpeedStatisticDO> listOrgStatisticDetail(PageOrgMonthParamBean queryParam);

    /**
     * 查询单个组织一段时间内的超速统计信息
     * @param queryParam
     * @return
     */
    List<OrgOverSpeedStatisticDO> getOrgStatisticDetail(SignOrgDateQueryParam queryParam);

    /**
     * 查询单个组织一段时间内的超速统计信息（大数据）
     * @param reportInfo
     * @return
     */
    List<OrgOverSpeedStatisticDO> getOrgStatisticDetailByBigData(BigDataReportQuery reportInfo);

    /**
     * 获取组织的月份超速车辆排名信息
     *
     * @param queryParam
     * @return
     */
    List<OrgRankOfMonthInfoDO> getOrgRankInfo(SignOrgDateQueryParam queryParam);

    /**
     * 获取多个监控对象某个月的超速统计情况
     *
     * @param queryParam
     * @return
     */
    List<MonitorOverSpeedListDO> getOrgMonitorMonthInfo(SignOrgMonthPageQueryParam queryParam);

    /**
     * 获取监控对象月份超速统计情况详情
     *
     * @param queryParam
     * @return
     */
    List<MonitorOverSpeedListDO> getMonitorDetail(PageMonitorMonthQueryParam queryParam);

    /**
     * 获取单个车辆指定日期内的超速统计情况，每天的超速统计情况
     *
     * @param queryParam
     * @return
     */
    List<MonitorOverSpeedDayStatisticDO> getSignMonitorEveryDayStatistic(SingleMonitorDateQueryParam queryParam);

    /**
     * 获取单个车辆指定日期内的超速统计情况，每天的超速统计情况(大数据)
     *
     * @param reportInfo
     * @return
     */
    List<MonitorOverSpeedDayStatisticDO> getSignStatisticDetailByBigData(BigDataReportQuery reportInfo);
    /**
     * 获取单个车辆的月份超速排名信息
     *
     * @param queryParam
     * @return
     */
    List<MonitorOverSpeedRankInfoDO> getMonitorRankInfo(PageMonitorMonthQueryParam queryParam);
}
