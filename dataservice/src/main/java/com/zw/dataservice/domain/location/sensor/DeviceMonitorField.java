package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * 设备监控字段
 */
@Data
public class DeviceMonitorField {
    /**
     * Boxed types, so each field stays null until set; check before unboxing to a primitive.
     */
    private Integer terminalAlarmSign; //终端报警标识
    private Long airPressure; //气压
    private Integer voltageValid; //电压是否有效
    private Integer accValid; //acc是否有效
    private Integer terminalState; //终端状态
    private Double locationPrecision; //定位精度(m)
    private Double vh; //养护占宽(m)
    private Double vl; //作业车间(m)
    private Double startValue; //启动值
    private Double stopValue; //关闭值
}
