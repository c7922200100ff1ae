package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import lombok.Data;

/**
 * 正反转传感器数据查询参数
 */
@Data
public class VeerSensorQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 查询类型：0或空 全部，1 正转运行，2 反转运行
     */
    private Integer type;
}
