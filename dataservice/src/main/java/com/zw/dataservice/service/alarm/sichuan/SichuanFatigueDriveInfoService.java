/*
 * Declares the fatigue-driving queries for organizations and monitors. Five methods return
 * PageResultBean pages, and two return a single statistic object: one for an organization and one
 * for a monitor, each for a date query. Every method declares throws Exception.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveDetailListDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveNumRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor.MonitorFatigueDriveStatisticBO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveNumDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveRankDTO;
import com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveStatisticBO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorDateQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;
import com.zw.dataservice.param.query.org.SignOrgDateQueryParam;
import com.zw.dataservice.param.query.org.SignOrgMonthPageQueryParam;

public interface SichuanFatigueDriveInfoService {
    /**
     * 查询企业疲劳驾驶信息 总条数和占比
     *
     * @param queryParam 查询条件
     * @return com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveNumDTO>
     * @throws Exception 异常
     */
    PageResultBean<OrgFatigueDriveNumDTO> listOrgNumStatistic(SignOrgMonthPageQueryParam queryParam) throws Exception;

    /**
     * 获取疲劳驾驶统计详情
     *
     * @param queryParam 查询条件
     * @return com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org.OrgFatigueDriveStatisticBO
     * @throws Exception 异常
     */
    OrgFatigueDriveStatisticBO getOrgStatisticDetail(SignOrgDateQueryParam queryParam) throws Exception;

    /**
     * Returns one page of organization ranking entries for a paged month query.
     */
    PageResultBean<OrgFatigueDriveRankDTO> listOrgRankInfo(PageOrgMonthParamBean pageQueryParam) throws Exception;

    /**
     * Returns one page of per-monitor count and rank entries inside one organization's month. The
     * element type is the same one the next method returns.
     */
    PageResultBean<MonitorFatigueDriveNumRankDTO> listOrgMonitorNumStatistic(SignOrgMonthPageQueryParam queryParam) throws Exception;

    /**
     * Returns the same monitor count and rank DTO as above, but selected by a paged monitor month
     * query instead of an organization.
     */
    PageResultBean<MonitorFatigueDriveNumRankDTO> listMonitorNumAndRankStatistic(PageMonitorMonthQueryParam pageQueryParam) throws Exception;

    /**
     * Returns one statistic object for a single monitor on a date query.
     */
    MonitorFatigueDriveStatisticBO getMonitorStatisticDetail(SingleMonitorDateQueryParam queryParam) throws Exception;

    /**
     * Returns one page of fatigue-alarm records for monitors over a queried time range.
     */
    PageResultBean<MonitorFatigueDriveDetailListDTO> listMonitorFatiguedAlarm(PageMonitorTimeQueryParam queryParam) throws Exception;

}
