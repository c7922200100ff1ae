package com.zw.dataservice.service.alarm.sichuan;

import com.zw.dataservice.dto.alarm.sichuan.MonitorUnusualMoveStatisticDTO;
import com.zw.dataservice.dto.alarm.sichuan.OrgUnusualMoveStatisticDTO;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.org.UserOrgTimeQueryParam;

import java.util.List;

/**
 * 四川监管平台报表
 */
public interface SichuanUnusualMoveService {

    /**
     * @description: 查询日期范围内企业的异动统计信息
     * @param: userOrgTimeQueryParam
     * @return: java.util.List<com.zw.dataservice.dto.alarm.sichuan.OrgUnusualMoveStatisticDTO>
     **/
    List<OrgUnusualMoveStatisticDTO> listOrgUnusualMoveStatistic(UserOrgTimeQueryParam userOrgTimeQueryParam) throws Exception;

    /**
     * @Description:查询日期范围内监控对象的异动统计信息
     * @Param: queryParam
     * @return: java.util.List<com.zw.dataservice.dto.alarm.sichuan.MonitorUnusualMoveStatisticDTO>
     **/
    List<MonitorUnusualMoveStatisticDTO> listMonitorUnusualMoveStatistic(MonitorTimeQueryParam queryParam) throws Exception;
}
