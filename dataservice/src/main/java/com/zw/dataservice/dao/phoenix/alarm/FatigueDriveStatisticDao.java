/*
 * Reads fatigue-driving alarm statistics from the organisation level down to individual alarms. It
 * covers counts for all organisations, one organisation's statistics over dates, per-monitor
 * counts within an organisation, several monitors for a month, one monitor's detail, and a paged
 * list of alarm details. Every method takes one query object that carries all of its filters and
 * returns a list.
 */
package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueDriveDetailDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueDriveNumDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.MonitorFatigueStatisticDetailDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.OrgFatigueDriveNumDO;
import com.zw.dataservice.domain.alarm.fatiguedrive.OrgFatigueDriveStatisticDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;

import java.util.List;

/**
 * Two detail queries come in pairs. listOrgStatisticDetail and getOrgStatisticDetailByBigData
 * return the same organisation row type, and getMonitorStatisticDetail and
 * getMonitorStatisticDetailByBigData return the same monitor row type. Each pair member takes a
 * different query type, with BigDataReportQuery used by the second of each pair.
 */
public interface FatigueDriveStatisticDao {

    /**
     * 统计一段时间内的所有组织的疲劳驾驶报警次数
     *
     * @param orgQueryParam
     * @return
     */
    List<OrgFatigueDriveNumDO> listOrgFatigueDriveNum(PageOrgMonthParamBean orgQueryParam);

    /**
     * 查询单个组织一段时间内的疲劳驾驶统计
     * @param queryParam
     * @return
     */
    List<OrgFatigueDriveStatisticDO> listOrgStatisticDetail(SignOrgDateQueryParam queryParam);

    /**
     * 查询单个组织一段时间内的疲劳驾驶统计信息(大数据)
     * @param bigDataReportInfo
     * @return
     */
    List<OrgFatigueDriveStatisticDO> getOrgStatisticDetailByBigData(BigDataReportQuery bigDataReportInfo);

    /**
     * 组织下的各车辆的疲劳驾驶报警次数统计
     *
     * @param queryParam
     * @return
     */
    List<MonitorFatigueDriveNumDO> listOrgMonitorStatistic(SignOrgMonthPageQueryParam queryParam);

    /**
     * 多辆车的指定月份报警类型、报警总数、状态类型、状态总数、处理结果
     *
     * @param queryParam
     * @return
     */
    List<MonitorFatigueDriveNumDO> listMonitorStatistic(PageMonitorMonthQueryParam queryParam);

    /**
     * 查询单个车辆的月统计数据
     *
     * @param queryParam
     * @return
     */
    List<MonitorFatigueStatisticDetailDO> getMonitorStatisticDetail(SingleMonitorDateQueryParam queryParam);

    /**
     * 查询单个车辆的月统计数据 - 大数据
     *
     * @param bigDataReportInfo
     * @return
     */
    List<MonitorFatigueStatisticDetailDO> getMonitorStatisticDetailByBigData(BigDataReportQuery bigDataReportInfo);

    /**
     * 疲劳驾驶报警详情信息，使用分页方式
     *
     * @param queryParam
     * @return
     */
    List<MonitorFatigueDriveDetailDO> listMonitorFatigueDriveAlarm(PageMonitorTimeQueryParam queryParam);
}
