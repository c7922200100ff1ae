package com.zw.dataservice.service.supervise.v2013.jtt;

import com.zw.dataservice.domain.supervise.v2013.jtt.StopMileInfo;
import com.zw.dataservice.dto.supervise.v2013.jtt.StopMileInfoDTO;

import java.util.List;

/**
 * <p>Description: 停驶历程表查询接口 </p >
 */
public interface StopMileReportService {

    /**
     * 获取停驶里程统计信息
     * @param monitorIds    查询的对象id
     * @param startTime     查询的开始时间
     * @param endTime       查询的结束时间
     * @return  list
     * @throws Exception
     */
    List<StopMileInfoDTO> getStopReportInfo(String monitorIds, String startTime, String endTime) throws Exception;

    /**
     * 查询单个车辆的停车列表
     * @param monitorIds
     * @param startTime
     * @param endTime
     * @return
     */
    List<StopMileInfo> findSingleMonitorParkingList(String monitorIds, String startTime, String endTime) throws Exception;
}
