package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorLocCompositeDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeAvgDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeStatisticDTO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;
import com.zw.dataservice.param.query.org.PageSingleOrgMonthDateQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;

import java.util.List;

/**
 * @ClassName VehicleInfoStatisticReportService 车辆在线综合状态报表服务
 **/
public interface VehicleInfoStatisticReportService {

    /**
     * 获取组织车辆综合信息统计数据
     * @param orgMonthQueryParam 组织月统计查询参数
     * @return 组织月车辆综合信息统计 集合
     * @throws Exception
     */
    PageResultBean<OrgLocationCompositeStatisticDTO> listOrgMonitorOnlineCompositeStatistic(PageOrgMonthQueryParam orgMonthQueryParam) throws Exception;


    /**
     * 获取组织每日车辆综合信息统计
     * @param orgSingleMonthQueryParam  组织月统计查询参数
     * @return  组织每日车辆综合信息统计集合
     * @throws Exception
     */
    List<OrgLocationCompositeAvgDTO> orgCompositeDetailAvgStatistic(OrgSingleMonthQueryParam orgSingleMonthQueryParam) throws Exception;

    /**
     * 获取单个组织单月车辆综合信息统计
     * @param singleOrgSingleMonthQueryParam 单个组织单月车辆查询参数
     * @return 组织 单月车辆综合信息统计集合
     * @throws Exception
     */
    List<OrgLocationCompositeDetailDTO> singleOrgMonthCompositeDetail(SingleOrgSingleMonthQueryParam singleOrgSingleMonthQueryParam) throws Exception;

    /**
     * 获取组织某月综合信息具体信息列表
     * @param pageSingleOrgMonthDateQueryParam 组织某月综合信息 信息查询属性
     * @return 某月综合信息具体信息数据
     * @throws Exception
     */
    PageResultBean<MonitorLocCompositeDetailDTO> orgMonthMonitorCompositeDetail(PageSingleOrgMonthDateQueryParam pageSingleOrgMonthDateQueryParam) throws Exception;


}
