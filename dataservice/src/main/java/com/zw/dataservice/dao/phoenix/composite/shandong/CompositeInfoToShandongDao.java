/*
 * Declares a MyBatis mapper that fetches combined monitor information for a set of byte-array
 * monitor ids within a time window.
 */
package com.zw.dataservice.dao.phoenix.composite.shandong;

import com.zw.dataservice.domain.composite.shangdong.MonitorCompositeInfoDO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * The Java names startTime and endTime reach the statement as queryStartTime and queryEndTime,
 * both boxed Longs that may be null.
 */
public interface CompositeInfoToShandongDao {

    /**
     * 查询监控对象组合信息
     * @param monitorIdList
     * @param startTime
     * @param endTime
     * @return
     */
    List<MonitorCompositeInfoDO> listMonitorCompositeInfo(@Param("monitorIdList") Set<byte[]> monitorIdList,
                                                          @Param("queryStartTime") Long startTime,
                                                          @Param("queryEndTime") Long endTime);
}
