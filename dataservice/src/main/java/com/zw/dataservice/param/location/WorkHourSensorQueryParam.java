package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import lombok.Data;

/**
 * 工时传感器数据查询参数
 */
@Data
public class WorkHourSensorQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 工时传感器类型（按此统计工时）
     */
    private Integer type;
}
