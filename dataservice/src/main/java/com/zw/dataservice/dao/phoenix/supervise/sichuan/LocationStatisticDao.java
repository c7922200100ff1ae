package com.zw.dataservice.dao.phoenix.supervise.sichuan;

import com.zw.dataservice.domain.location.LocationNumDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.BreakDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.LastValidLocationDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.LocationStatsDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.OfflineMoveDetailDO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.location.PositionalNumStatisticParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LocationStatisticDao {

    /***
     * <p>Description 位置信息上传统计</p>
     * @MethodName getStatsDetail
     * @param param
     * @return List<LocationStatsDetailDO>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.LocationStatsDetailDO
     */
    List<LocationStatsDetailDO> getStatsDetail(RoutineQueryParam param);

    /***
     * <p>Description  查询上次有效位置信息</p>
     * @MethodName getLastLocation
     * @param monitorIdList
     * @return List<LastValidLocationDO>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.LastValidLocationDO
     */
    List<LastValidLocationDO> getLastLocation(@Param("monitorIdList") List<byte[]> monitorIdList);

    /***
     *
     * <p>Description 查询通信异常明细</p>
     * @MethodName getBreakDetail
     * @param param
     * @return List<BreakDetailDO>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.BreakDetailDO
     */
    List<BreakDetailDO> getBreakDetail(RoutineQueryParam param);

    /**
     * <p>Description 查询车辆异动明细</p>
     * @MethodName getOfflineMoveDetail
     * @param param
     * @return List<OfflineMoveDetailDO>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.OfflineMoveDetailDO
     */
    List<OfflineMoveDetailDO> getOfflineMoveDetail(RoutineQueryParam param);

    /**
     * 查询车辆位置信息数量
     * @param param
     * @return
     */
    List<LocationNumDetailDO> listLocationNumInfo(PositionalNumStatisticParam param);
}
