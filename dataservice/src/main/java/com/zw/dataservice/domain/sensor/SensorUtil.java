/*
 * Common base for the sensor statistic records. It holds the object id and name, the location time
 * in seconds and as text, the status, ACC, coordinates, address and mileage sensor readings. It
 * carries its own serial version id, and each subclass declares its own.
 */
package com.zw.dataservice.domain.sensor;

import java.io.Serializable;

import lombok.Data;

/**
 * 传感器统计数据的公共定位信息，各传感器统计实体继承此类
 */
@Data
public class SensorUtil implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 定位时间（秒）
     */
    private Long vTime;

    /**
     * 定位时间字符串
     */
    private String vTimeStr;

    /**
     * 状态信息（十进制数字字符串）
     */
    private String status;

    /**
     * ACC状态
     */
    private Integer acc;

    /**
     * 经度
     */
    private String longtitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 位置描述
     */
    private String address;

    /**
     * 经纬度坐标（经度,纬度）
     */
    private String positionCoordinates;

    /**
     * 里程传感器速度
     */
    private Double mileageSpeed;

    /**
     * 里程传感器累计里程
     */
    private Double mileageTotal;
}
