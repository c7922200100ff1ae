package com.zw.dataservice.service.supervise.v2013.jtt;

import com.zw.dataservice.dto.supervise.v2013.jtt.MonitorOnlineInfoDTO;

import java.util.List;

/**
 * <p>Description:     在线率统计模块业务接口 </p >
 */
public interface OnlineRateReportService {

    /**
     * 获取在线率信息
     * @param monitorIds    监控对象Id
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @return  list
     * @throws Exception
     */
    List<MonitorOnlineInfoDTO> getOnlineRateInfo(String monitorIds, String startTime, String endTime) throws Exception;
}
