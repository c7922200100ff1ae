package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * 高精电量监测传感器
 */
@Data
public class PowerMonitorInfoField {

    /**
     * 电量监测传感器类型
     */
    private Integer electricType;

    /**
     * 设备用电
     */
    private Double deviceElectric;

    /**
     * 行驶电量
     */
    private Double drivingElectric;

    /**
     * 冷藏信息
     */
    private Double coldStorage;

    /**
     * 通信类型
     */
    private Integer communicationType;

    /**
     * 运营商
     */
    private Integer operator;

    /**
     * 冷藏类型
     */
    private Integer refrigerationType;

}
