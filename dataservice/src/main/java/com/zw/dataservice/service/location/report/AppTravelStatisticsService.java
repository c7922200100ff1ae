package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.travel.AppTravelDetailStatisticDTO;
import com.zw.dataservice.dto.location.report.travel.AppTravelStatisticInfoDTO;

/**
 * @ClassName AppTravelStatisticsService App定制 里程统计信息
 **/
public interface AppTravelStatisticsService {

    /**
     * 获取出行统计信息
     * @param startTimeStr 查询开始时间字符串
     * @param endTimeStr 查询结束时间字符串
     * @param monitorId 监控对象
     * @return
     * @throws Exception
     */
    AppTravelStatisticInfoDTO getTravelStatisticInfo(String startTimeStr,String endTimeStr, String monitorId) throws Exception;

    /**
     * 获取出行统计详情
     * @param startTimeStr
     * @param endTimeStr
     * @param monitorId
     * @return
     * @throws Exception
     */
    AppTravelDetailStatisticDTO getTravelDetail(String startTimeStr,String endTimeStr, String monitorId) throws Exception;


}
