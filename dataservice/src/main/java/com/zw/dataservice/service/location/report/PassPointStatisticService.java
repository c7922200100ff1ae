package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.paaspoint.MonitorPassPointDetailDTO;
import com.zw.dataservice.dto.location.report.paaspoint.MonitorPassPointStatisticDTO;
import com.zw.dataservice.dto.location.report.paaspoint.OrgPassPointStatisticDTO;
import com.zw.dataservice.param.location.passpoint.MonitorPassPointDetailQueryParam;
import com.zw.dataservice.param.location.passpoint.MonitorPassPointStatisticQueryParam;
import com.zw.dataservice.param.location.passpoint.OrgPassPointStatisticQueryParam;
import com.zw.dataservice.param.page.PageResultBean;

/**
 * @ClassName PassPointStatisticService 监控对象指定时间内途径点坐标报表服务类
 **/
public interface PassPointStatisticService {


    /**
     * 获取指定组织指定时间范围内经过指定监控对象
     * @param orgPassPointStatisticQueryParam 查询方法
     * @return 经过统计数据
     * @throws Exception
     */
    PageResultBean<OrgPassPointStatisticDTO> listOrgPassPointStatistic(OrgPassPointStatisticQueryParam orgPassPointStatisticQueryParam) throws Exception;


    /**
     * 获取指定监控对象 指定时间范围内途径点统计信息
     * @param monitorPassPointStatisticQueryParam 查询参数
     * @return
     * @throws Exception
     */
    PageResultBean<MonitorPassPointStatisticDTO> listMonitorPassPointStatistic(MonitorPassPointStatisticQueryParam monitorPassPointStatisticQueryParam) throws Exception;

    /**
     * 获取指定监控对象在指定时间范围内是否经过指定地点详情
     * @param monitorPassPointDetailQueryParam 查询参数
     * @return
     * @throws Exception
     */
    PageResultBean<MonitorPassPointDetailDTO> listMonitorPassPointDetail(MonitorPassPointDetailQueryParam monitorPassPointDetailQueryParam) throws Exception;
}
