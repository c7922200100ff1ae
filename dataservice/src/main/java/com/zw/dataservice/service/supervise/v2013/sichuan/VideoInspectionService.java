package com.zw.dataservice.service.supervise.v2013.sichuan;

import com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionStatisticDTO;

import java.util.List;

/**
 * @Description: 视频巡检统计
 */
public interface VideoInspectionService {

    /**
     * @Description:  查询视频巡检统计
     * @param monitorIds  车辆id
     * @param startTime   查询开始时间
     * @param endTime     查询结束时间
     * @throws Exception
     * @return java.util.List<com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionStatisticDTO>
     */
    List<VideoInspectionStatisticDTO> listStatisticInfo(String monitorIds, String startTime, String endTime) throws Exception ;


    /**
     * @Description:   查询视频巡检详细统计信息
     * @param monitorId   车辆Id
     * @param startTime   查询开始时间
     * @param endTime     查询结束时间
     * @param signStatus  签名状态
     * @throws Exception
     * @return java.util.List<com.zw.dataservice.dto.supervise.v2013.sichuan.VideoInspectionDetailBO>
     */
    List<VideoInspectionDetailBO> listDetailInfo(String monitorId, String startTime, String endTime, Integer signStatus) throws Exception ;
}
