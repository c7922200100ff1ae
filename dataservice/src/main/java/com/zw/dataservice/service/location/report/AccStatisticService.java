package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.AccStatisticDTO;
import com.zw.dataservice.dto.location.report.AccStatisticDetailDTO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorDateQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorDateQueryParam;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;

import java.util.List;

/**
 * @ClassName AccStatisticService Acc统计服务
 **/
public interface AccStatisticService {

    /**
     * 获取监控对象月范围内Acc信息
     * @param singleMonthQueryParam 查询参数
     * @return
     * @throws Exception
     */
    PageResultBean<AccStatisticDTO> pageAccInfo(PageMonitorDateQueryParam singleMonthQueryParam) throws Exception;

    /**
     * 获取监控对象月范围内Acc信息
     * @param singleMonthQueryParam 查询参数
     * @return acc信息集合
     * @throws Exception
     */
    List<AccStatisticDTO> listAccInfo(MonitorDateQueryParam singleMonthQueryParam) throws Exception;

    /**
     * 获取监控对象日范围内Acc详情信息
     * @param pageDateQueryParam 查询参数
     * @return
     * @throws Exception
     */
    PageResultBean<AccStatisticDetailDTO> pageAccDetailInfo(PageSingleMonitorTimeQueryParam pageDateQueryParam) throws Exception;


    /**
     * 获取监控对象日范围内Acc详情信息
     * @param pageDateQueryParam 查询参数
     * @return
     * @throws Exception
     */
    List<AccStatisticDetailDTO> listAccDetailInfo(MonitorTimeQueryParam pageDateQueryParam) throws Exception;
}
