/*
 * Declares the overspeed queries. Organization methods cover monthly per-monitor counts, a
 * statistic by speed level, month rankings and a paged monitor list. Monitor methods cover a paged
 * list, a statistic, a paged rank and a paged detail list. Two more methods return plain, unpaged
 * lists of continuous-speed statistics: one for an organization's direct level and one for
 * monitors over a time query. Six of the ten methods return PageResultBean, two return a single
 * statistic object and two return lists. Every method declares throws Exception.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedOrgStatisticsDTO;
import com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedStatisticsDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorMonthRankInfoDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedMonitorNumListDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgOverSpeedStatisticBO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;
import com.zw.dataservice.param.query.org.UserOrgTimeQueryParam;

import java.util.List;

public interface SichuanOverSpeedInfoService {
    /**
     * 查询企业的当月各个监控对象超速信息总条数和占比
     *
     * @param queryParam 查询条件
     * @return com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedMonitorNumListDTO>
     * @throws Exception 异常
     */
    PageResultBean<OrgMonthOverSpeedMonitorNumListDTO> listOrgOverSpeedStatisticInfo(SignOrgMonthPageQueryParam queryParam) throws Exception;

    /**
     * 查询企业超速统计 区域内各个等级速度的超速数量
     *
     * @param queryParam 查询条件
     * @return com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgOverSpeedStatisticBO
     * @throws Exception 异常
     */
    OrgOverSpeedStatisticBO getOrgOverSpeedStatistic(SignOrgDateQueryParam queryParam) throws Exception;

    /**
     * 查询企业超速统计 所有月份的超速排名
     *
     * @param pageQueryParam 查询条件
     * @return com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.alarm.sichuan.overspeed.org.OrgMonthOverSpeedRankDTO>
     * @throws Exception 异常
     */
    PageResultBean<OrgMonthOverSpeedRankDTO> listOrgOverSpeedRankInfo(PageOrgMonthParamBean pageQueryParam) throws Exception;

    /**
     * 查询企业超速统计 查询监控对象超速信息 分页查询
     *
     * @param queryParam 查询条件
     * @return com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor.MonitorOverSpeedListDTO>
     * @throws Exception 异常
     */
    PageResultBean<MonitorOverSpeedListDTO> listOrgMonitorMonthOverSpeedInfo(SignOrgMonthPageQueryParam queryParam) throws Exception;

    /**
     * Returns one page of MonitorOverSpeedListDTO, the same element type as the organization's
     * monitor list above, but selected by a paged monitor month query.
     */
    PageResultBean<MonitorOverSpeedListDTO> getMonitorOverSpeedDetail(PageMonitorMonthQueryParam pageQueryParam) throws Exception;

    /**
     * Returns one overspeed statistic object for a single monitor on a date query.
     */
    MonitorOverSpeedStatisticBO getMonitorStatisticInfo(SingleMonitorDateQueryParam queryParam) throws Exception;

    /**
     * Returns one page of monthly rank entries for the monitors in a paged month query.
     */
    PageResultBean<MonitorMonthRankInfoDTO> getMonitorRankInfo(PageMonitorMonthQueryParam pageQueryParam) throws Exception;

    /**
     * Returns one page of overspeed detail records for monitors over a queried time range.
     */
    PageResultBean<MonitorOverSpeedDetailListDTO> listMonitorOverSpeedDetail(PageMonitorTimeQueryParam pageQueryParam) throws Exception;


    /**
     * 获取企业下父节点的连续超速过滤信息, 只需要一层的
     *
     * @param userOrgTimeQueryParam 查询参数
     * @return java.util.List<com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedOrgStatisticsDTO>
     */
    List<ContinuousSpeedOrgStatisticsDTO> listOrgContinuousSpeedStatistic(UserOrgTimeQueryParam userOrgTimeQueryParam) throws Exception;

    /**
     * 获取企业下监控对象的连续超速过滤信息
     *
     * @param userMonitorTimeQueryParam 查询参数
     * @return java.util.List<com.zw.dataservice.dto.alarm.sichuan.ContinuousSpeedStatisticsDTO>
     */
    List<ContinuousSpeedStatisticsDTO> listMonitorContinuousSpeedStatistic(MonitorTimeQueryParam userMonitorTimeQueryParam) throws Exception;
}
