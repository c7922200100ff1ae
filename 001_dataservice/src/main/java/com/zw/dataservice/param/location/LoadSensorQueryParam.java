package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import lombok.Data;

/**
 * 载重传感器数据查询参数
 */
@Data
public class LoadSensorQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 载重通道：0 第一路，其他 第二路
     */
    private Integer type;
}
