/*
 * Holds one monitored object's mileage statistics: its id, name, plate colour, type and group. It
 * also carries device and sensor mileage, each broken into travel and idling distance and time.
 */
package com.zw.dataservice.dto.location.report;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString. Unlike the detail record, there
 * is no day or sensor flag, and the non-travel part is called idling.
 */
@Data
public class MileageStatisticDTO {
    /**
     * 监控对象id
     */
    private String monitorId;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 车牌颜色
     */
    private Integer signColor;
    /**
     * 监控对象类型
     */
    private String objectType;
    /**
     * 监控对象所在分组
     */
    private String groupName;
    /**
     * 设备里程
     */
    private Double deviceMile;
    /**
     * 设备运动里程
     */
    private Double deviceTravelMile;
    /**
     * 设备运动时间
     */
    private Long deviceTravelTime;
    /**
     * 设备怠速时间
     */
    private Long deviceIdlingTime;
    /**
     * 设备怠速里程
     */
    private Double deviceIdlingMile;

    /**
     * 传感器里程
     */
    private Double sensorMile;
    /**
     * 传感器运动里程
     */
    private Double sensorTravelMile;
    /**
     * 传感器运动时间
     */
    private Long sensorTravelTime;
    /**
     * 传感器怠速里程
     */
    private Double sensorIdlingMile;
    /**
     * 传感器怠速时间
     */
    private Long sensorIdlingTime;
}
