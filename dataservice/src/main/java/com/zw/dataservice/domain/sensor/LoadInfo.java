package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * 第n路载重传感器数据（由载重JSON解析）
 */
@Data
public class LoadInfo {

    /**
     * 载重重量
     */
    private Double loadWeight;

    /**
     * 重量AD值
     */
    private Double weightAd;

    /**
     * 原始AD值
     */
    private Double originalAd;

    /**
     * 浮动AD值
     */
    private Double floatAd;

    /**
     * 载重状态(1 无装载 2 满载 3 超载 6 欠载 7 重载)
     */
    private Integer status;
}
