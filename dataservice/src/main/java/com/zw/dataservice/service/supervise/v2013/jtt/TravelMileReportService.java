package com.zw.dataservice.service.supervise.v2013.jtt;

import com.zw.dataservice.domain.supervise.v2013.jtt.TravelMileInfo;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelDetailInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelDistanceReportDTO;
import com.zw.dataservice.dto.supervise.v2013.jtt.TravelPositionalDetailInfoDTO;

import java.util.List;

/**
 * <p>Description: 里程统计相关信息查询接口 </p >
 */
public interface TravelMileReportService {

    /**
     * 根据查询条件获取里程数据
     * @param monitorIds    查询的对象名称
     * @param startTime     查询的开始时间
     * @param endTime       查询的结束时间
     * @return  list
     * @throws Exception
     */
    List<TravelDistanceReportDTO> getMileageData(String monitorIds, String startTime, String endTime)
        throws Exception;

    /**
     * 获取车辆行驶信息
     * @param monitorIds    查询的对象名称
     * @param startTime     查询的开始时间
     * @param endTime       查询的结束时间
     * @param queryType     查询类型
     * @return  list
     * @throws Exception
     */
    List<TravelDetailInfoDTO> getTravelDetail(String monitorIds, String startTime, String endTime, int queryType)
        throws Exception;

    /**
     * 根据查询条件 查询历程位置信息
     * @param monitorId 查询的监控对象id
     * @param startTime 查询开始时间
     * @param endTime   查询结束时间
     * @return  list
     * @throws Exception
     */
    List<TravelPositionalDetailInfoDTO> findPositionalDetail(String monitorId, String startTime, String endTime)
        throws Exception;

    /**
     * 根据车辆查询对应的车辆行驶历程数据信息
     * @param monitorIds   查询条件
     * @param startTime
     * @param endTime
     * @return
     * @throws Exception
     */
    List<TravelMileInfo> getSingleMonitorMileageData(String monitorIds, String startTime, String endTime)
        throws Exception;
}
