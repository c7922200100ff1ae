package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import lombok.Data;

/**
 * 湿度传感器数据查询参数
 */
@Data
public class HumiditySensorInfoQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 查询类型：0或空 全部，1 高于上限，2 低于下限
     */
    private Integer type;
}
