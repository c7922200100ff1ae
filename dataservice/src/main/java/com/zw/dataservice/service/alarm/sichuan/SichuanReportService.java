/*
 * Declares the report queries of this package: mileage statistics and per-day driving for
 * monitored objects, monthly online rates per organization and per vehicle, online detail over a
 * time range, and track-completeness rates plus interrupted-track mileage detail. Each method
 * takes one query-parameter object and returns either a full list or a PageResultBean page. The
 * list and online-rate queries declare throws Exception, while the three track-completeness
 * queries declare no checked exception, so callers must handle the two groups differently.
 */
package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.MonitorDrivenStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthDayMileDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthOnlineRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthTrackUnbrokenRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorOnlineDetailDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorTractUnbrokenMileDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonitorMonthOnlineRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonthTrackUnbrokenRateDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.v1.V1p1MonitorOnlineDetailDTO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMaxMonitorMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgSingleMonthQueryParam;

import java.util.List;

/**
 * The parameter type picks the query shape: time-range parameters drive the mileage and
 * online-detail lists, single-month parameters drive the per-day and per-month queries, and the
 * Page-prefixed parameters go with the methods that return a PageResultBean instead of a whole
 * list. No shared state or call order is required between the methods.
 */
public interface SichuanReportService {


    /**
     * @Description: 获取统计时间段内监控对象行驶里程统计信息
     *
     * @return:List<MonitorDrivenStatisticDTO>
     **/
    List<MonitorDrivenStatisticDTO> listMonitorMileageReport(MonitorTimeQueryParam queryParam) throws Exception;

    /**
     * @Description: 获取单个监控对象在月份内的行驶信息（每日的行车时间、行驶里程）
     *
     * @return:List<MonitorMonthDayMileDetailDTO>
     **/
    List<MonitorMonthDayMileDetailDTO> listMonitorMonthDayMileReport(MonitorSingleMonthQueryParam monitorSingleMonthQueryParam) throws Exception;

    /**
     * @Description: 获取若干企业子月数据
     *
     * @Param: pageOrgSingleMonthQueryParam
     * @return: com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonitorMonthOnlineRateDTO>
     **/
    PageResultBean<OrgMonitorMonthOnlineRateDTO> pageOrgMonthVehicleOnlineRate(PageOrgMonthQueryParam pageOrgSingleMonthQueryParam) throws Exception;

    /**
     * @Description: 获取月车辆在线数据
     *
     * @Param: pageMonitorSingleMonthQueryParam
     * @return: com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthOnlineRateDTO>
     **/
    PageResultBean<MonitorMonthOnlineRateDTO> pageVehicleMonthOnlineRate(PageMaxMonitorMonthQueryParam pageMonitorSingleMonthQueryParam) throws Exception;
    
    /**
     * Returns the online detail entries for the monitored objects and time range in the parameter
     * as one unpaged list, so the whole result is held in memory at once.
     */
    List<MonitorOnlineDetailDTO> listMonitorOnlineDetail(MonitorTimeQueryParam monitorTimeQueryParam) throws Exception;

    /**
     * Takes the same time-range parameter as listMonitorOnlineDetail but returns
     * V1p1MonitorOnlineDetailDTO entries, so both result shapes can be served from the same query
     * input.
     */
    List<V1p1MonitorOnlineDetailDTO> listMonitorOnlineDetailV1p1(MonitorTimeQueryParam monitorTimeQueryParam) throws Exception;


    /**
     * @description: 分页查询企业单月车辆联网行驶里程完整率信息
     * @param: pageOrgSingleMonthQueryParam
     * @return: com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.supervise.v2013.sichuan.OrgMonthTrackUnbrokenRateDTO>
     **/
    PageResultBean<OrgMonthTrackUnbrokenRateDTO> pageOrgMonthTrackUnbrokenRate(PageOrgSingleMonthQueryParam pageOrgSingleMonthQueryParam);

    /**
     * @description: 分页查询监控对象月的联网行驶里程完整率信息
     * @param: pageMonitorSingleMonthQueryParam
     * @return: com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorMonthTrackUnbrokenRateDTO>
     **/
    PageResultBean<MonitorMonthTrackUnbrokenRateDTO> pageMonitorMonthTrackUnbrokenRate(PageMonitorSingleMonthQueryParam pageMonitorSingleMonthQueryParam);

    /**
     * @description: 分页查询监控对象在单独时间段内的车辆中断行驶及里程信息
     * @param: pageMonitorTimeQueryParam
     * @return: com.zw.dataservice.param.page.PageResultBean<com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorTractUnbrokenMileDTO>
     **/
    PageResultBean<MonitorTractUnbrokenMileDTO> pageMonitorTrackUnbrokenMileDetail(PageMonitorTimeQueryParam pageMonitorTimeQueryParam);
}
