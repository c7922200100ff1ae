/*
 * Declares the course-deviation queries at two levels. Organization methods give paged statistics
 * for an organization and its children, a single-organization month figure and detail, and a paged
 * per-monitor breakdown. Monitor methods give paged monthly statistics, a single-monitor month
 * detail and a paged alarm list over a time range. Every method declares throws Exception.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationAlarmIfoDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor.MonitorCourseDeviationDetailBO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationDetailBO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgMonitorCourseDeviationDTO;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonitorMonthQueryParam;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonthDetailQueryParam;
import com.zw.dataservice.param.alarm.sichuan.coursedeviation.OrgMonthStatisticQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;

/**
 * @Description: 川标-偏离路线
 */
public interface SichuanCourseDeviationInfoService {

    /**
     * 获取组织和子组织单月的偏离路线统计
     *
     * @param queryParam 查询条件
     * @return com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org.OrgCourseDeviationStatisticDTO>
     * @throws Exception 异常
     */
    PageResultBean<OrgCourseDeviationStatisticDTO> listOrgAndChildMonthStatistic(OrgMonthStatisticQueryParam queryParam) throws Exception;


    /**
     * Returns one detail object for an organization's month, built from the detail query
     * parameter.
     */
    OrgCourseDeviationDetailBO getOrgMonthStatisticDetail(OrgMonthDetailQueryParam queryParam) throws Exception;

    /**
     * Returns one organization's month figure as the same DTO type that the paged org-and-child
     * list returns.
     */
    OrgCourseDeviationStatisticDTO getOrgMonthStatistic(SingleOrgSingleMonthQueryParam queryParam) throws Exception;

    /**
     * Returns one page of per-monitor statistics within an organization's month.
     */
    PageResultBean<OrgMonitorCourseDeviationDTO> listOrgMonitorMonthStatistic(OrgMonitorMonthQueryParam queryParam) throws Exception;

    /**
     * Returns one page of monitor month statistics, selected by a paged single-month monitor
     * query.
     */
    PageResultBean<MonitorCourseDeviationDTO> listMonitorMonthStatistic(PageMonitorSingleMonthQueryParam queryParam) throws Exception;

    /**
     * Returns one detail object for a single monitor and month.
     */
    MonitorCourseDeviationDetailBO getMonitorMonthStatisticDetail(SingleMonitorSingleMonthQueryParam queryParam) throws Exception;

    /**
     * Returns one page of alarm records for a single monitor over a queried time range.
     */
    PageResultBean<MonitorCourseDeviationAlarmIfoDTO> listMonitorAlarmDetail(PageSingleMonitorTimeQueryParam queryParam) throws Exception;

}
