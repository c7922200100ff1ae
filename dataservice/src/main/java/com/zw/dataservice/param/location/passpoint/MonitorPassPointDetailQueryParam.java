/*
 * Holds the pass-point detail request: the parent's paging, monitor and time fields, plus
 * pass-point ids.
 */
package com.zw.dataservice.param.location.passpoint;

import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;

import java.util.Set;

import lombok.Data;

/**
 * <p>
 * Description:
 * 车辆通行明细请求参数
 * </p>
 */
@Data
public class MonitorPassPointDetailQueryParam extends PageMonitorTimeQueryParam {
    private String passPointIds;
    /**
     * Being a Set, repeated id strings keep only one entry.
     */
    private Set<String> passPointIdList;
}
