package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 载重传感器数据查询参数
 */
@Data
public class LoadSensorQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 载重通道：0 第一路，其他 第二路
     */
    @NotNull(message = "载重通道不能为空")
    private Integer type;
}
