package com.zw.dataservice.dao.phoenix.supervise.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionStatisticDO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * getDetailByParam nests the query object under queryParam, so its fields are reached as
 * queryParam.x, and status is boxed and may be null. saveVideoInspectionMsg and the other queries
 * bind their single object's properties directly by name.
 */
public interface VideoInspectionDao {

    /***
     * <p>Description 保存视频质量检测消息</p>
     * @MethodName saveVideoInspectionMsg
     * @param monitorVideoInspectionDO
     * @return void
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionDetailDO
     */
    void saveVideoInspectionMsg(VideoInspectionDetailDO monitorVideoInspectionDO);

    /***
     * <p>Description 报表数据</p>
     * @MethodName getVideoInspectionStatisticInfo
     * @param query
     * @return List<VideoInspectionStatisticDO>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionStatisticDO
     */
    List<VideoInspectionStatisticDO> getVideoInspectionStatisticInfo(BigDataReportQuery query);

    /**
     * <p>Description 查询视频检测明细</p>
     * @param param    
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.sichuan.VideoInspectionDetailDO>    
     */
    List<VideoInspectionDetailDO> getDetailByMonitorIds(RoutineQueryParam param);

    /**
     * 根据参数查询视频检测信息
     * @param queryParam 查询参数
     * @param status 状态
     */
    List<VideoInspectionDetailDO> getDetailByParam(@Param("queryParam") RoutineQueryParam queryParam, @Param("status") Integer status);
}
