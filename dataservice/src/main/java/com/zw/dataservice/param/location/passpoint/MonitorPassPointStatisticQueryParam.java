/*
 * Holds the monitor pass-point statistics request: the parent's paging, monitor and date fields,
 * plus pass-point ids.
 */
package com.zw.dataservice.param.location.passpoint;

import com.zw.dataservice.param.query.monitor.PageMonitorDateQueryParam;

import java.util.Set;

import lombok.Data;

/**
 * <p>
 * Description:
 * 车辆过点统计请求参数类
 * </p>
 */
@Data
public class MonitorPassPointStatisticQueryParam extends PageMonitorDateQueryParam {
    private String passPointIds;
    /**
     * Array elements compare by identity, so equal byte contents can appear twice.
     */
    private Set<byte[]> passPointIdList;
}
