package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.onlinedurationstatistic.DivisionMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.onlinedurationstatistic.MonitorMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.onlinedurationstatistic.OrgMonthOnlineDurationStatisticDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorMonthEveryDayOnlineRateBO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorOnlineDurationMonthStatisticDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionDetailDTO;
import com.zw.dataservice.dto.t809.T809PlatformConnectionMonthStatisticDTO;
import com.zw.dataservice.param.location.PageDivisionMonitorOnlineQueryParam;
import com.zw.dataservice.param.location.T809PlatformDateQueryParam;
import com.zw.dataservice.param.location.T809PlatformMonthQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthParamBean;

import java.util.List;

/**
 * @ClassName OnlineDurationStatisticService
 * @Description 统计服务
 **/
public interface OnlineDurationStatisticService {


    /**
     * 批量获取计算结果，用于监控对象在线情况管理
     *
     * @param pageOrgMonthParamBean 监控对象搜索条件
     * @return 在线情况管理列表实体
     * @throws Exception
     */
    PageResultBean<OrgMonthOnlineDurationStatisticDTO> listOrgMonthOnlineDurationStatistic(PageOrgMonthParamBean pageOrgMonthParamBean) throws Exception;


    /**
     * 批量获取监控对象详细计算结果，用于组织在线情况管理中监控对象信息页
     *
     * @param pageMonitorMonthQueryParam 监控对象搜索条件
     * @return 在线情况管理详细信息列表实体
     * @throws Exception
     */
    PageResultBean<MonitorMonthOnlineDurationStatisticDTO> listMonitorMonthOnlineDurationStatistic(PageMonitorMonthQueryParam pageMonitorMonthQueryParam) throws Exception;


    /**
     * 在线时长统计
     * @param pageDivisionMonitorOnlineQueryParam
     * @return
     * @throws Exception
     */
    List<DivisionMonthOnlineDurationStatisticDTO> listDivisionMonthOnlineDurationStatistic(PageDivisionMonitorOnlineQueryParam pageDivisionMonitorOnlineQueryParam) throws Exception;




    /**
     * 809月连接时长统计报表查询
     * @param pageT809PlatformMonthQueryParam
     * @return
     * @throws Exception
     */
    PageResultBean<T809PlatformConnectionMonthStatisticDTO> list809PlatformMonthOnlineDurationStatistic(T809PlatformMonthQueryParam pageT809PlatformMonthQueryParam) throws Exception;


    /**
     * 809连接明细数据
     * @param t809PlatformDateQueryParam
     * @return
     * @throws Exception
     */
    PageResultBean<T809PlatformConnectionDetailDTO> list809PlatformMonthOnlineDurationDetail(T809PlatformDateQueryParam t809PlatformDateQueryParam) throws Exception;

    /**
     * 按车辆 获取月统计信息
     * @param monthQueryParam 车辆月统计参数
     * @return 月统计信息
     * @throws Exception
     */
    List<MonitorOnlineDurationMonthStatisticDTO> listMonitorMonthOnlineDuration(MonitorSingleMonthQueryParam monthQueryParam) throws Exception;

    /**
     * 获取车辆某个月份每日在线时长与在线率
     * @param monitorSingleMonthQueryParam 车辆月统计参数
     * @return 车辆每日在线时长与在线率 集合
     */
    List<MonitorMonthEveryDayOnlineRateBO> listMonitorMonthEveryDayDuration(MonitorSingleMonthQueryParam monitorSingleMonthQueryParam) throws Exception;
}
