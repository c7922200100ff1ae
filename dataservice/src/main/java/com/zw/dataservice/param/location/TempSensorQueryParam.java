package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import lombok.Data;

/**
 * 温度传感器数据查询参数
 */
@Data
public class TempSensorQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 查询类型：0或空 全部，1 高温，2 低温
     */
    private Integer type;
}
