package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.driverStatistics.show.AdasDriverStatisticsDto;

import java.util.List;

/**
 * adas 司机信息
 */
public interface AdasIcCardDriverService {

    /**
     * 获取司机信息和监控对象信息 集合
     * @param driverIds driver 查询
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return list
     */
    List<AdasDriverStatisticsDto> getDriverInfoList(List<String> driverIds, long startTime, long endTime);


    /**
     * 根据分组id 获取 司机事件数据统计信息
     * @param groupId 分组id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return List<AdasDriverStatisticsDto>
     */
    List<AdasDriverStatisticsDto> getDriverStaticsDataList(String groupId, long startTime, long endTime);
}
