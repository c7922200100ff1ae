package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.stop.AppStopDetailStatisticInfoDTO;
import com.zw.dataservice.dto.location.report.stop.AppStopStatisticInfoDTO;

/**
 * @ClassName AppStopStatisticService App定制 停车统计报表服务类
 **/
public interface AppStopStatisticService {

    /**
     * 获取停车统计信息
     * @param startTimeStr 查询开始时间
     * @param endTimeStr 查询结束时间
     * @param monitorId 监控对象ID
     * @return
     * @throws Exception
     */
    AppStopStatisticInfoDTO getParkingStatisticsInfo(String startTimeStr, String endTimeStr, String monitorId) throws Exception;


    /**
     * 获取停车详情信息
     * @param startTimeStr 查询开始时间
     * @param endTimeStr 查询结束时间
     * @param monitorId 监控对象ID
     * @return
     * @throws Exception
     */
    AppStopDetailStatisticInfoDTO getParkingDetailInfo(String startTimeStr, String endTimeStr, String monitorId) throws Exception;
}
