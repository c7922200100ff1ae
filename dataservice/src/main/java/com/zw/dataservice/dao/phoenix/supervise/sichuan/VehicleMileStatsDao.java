package com.zw.dataservice.dao.phoenix.supervise.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.VehicleMileMonth;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface VehicleMileStatsDao {

    /***
     * <p>Description 里程明细查询</p>
     * @MethodName getDayMileData
     * @param vehicleIds
     * @param monthDate
     * @return List<VehicleMileMonth>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.VehicleMileMonth
     */
    List<VehicleMileMonth> getDayMileData(@Param("vehicleIds") List<byte[]> vehicleIds, @Param("monthDate") Long monthDate);
}
