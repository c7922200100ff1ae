package com.zw.dataservice.dao.phoenix.adas.adasRisk;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 车辆在线状态查询Dao层接口
 */
public interface VehOnlineStatusDao {

    /**
     * 车辆在线数
     * @param startTime
     * @param endTime
     * @param vids
     * @return
     */
    Integer getVehOnlineNumByUser(@Param("startTime") long startTime, @Param("endTime") long endTime, @Param("vids") List<byte[]> vids);

}
