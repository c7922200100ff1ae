package com.zw.dataservice.domain.location;

import lombok.Data;

/**
 * 监控对象每日里程明细
 */
@Data
public class MileageDetailDO {
    private byte[] monitorIdByte; // 监控对象id(字节)
    private String monitorId; // 监控对象id
    private String monitorName; // 监控对象名称
    private Long day; // 日期
    private Integer sensorFlag; // 里程传感器标识

    //设备
    private Double deviceMile; // 累计行驶里程（公里）
    private Double deviceTravelMile; // 持续行驶里程（公里）
    private Long deviceTravelTime; // 持续行驶时间
    private Long deviceDownTime; // 持续怠速时间
    private Double deviceDownMile; // 持续怠速里程

    //传感器
    private Double sensorMile; // 累计行驶里程（公里）
    private Double sensorTravelMile; // 持续行驶里程（公里）
    private Long sensorTravelTime; // 持续行驶时间
    private Double sensorDownMile; // 持续怠速里程
    private Long sensorDownTime; // 持续怠速时间
}
