/*
 * Holds a mileage record keyed by a day value and a sensor flag. It pairs device and sensor
 * figures, each split into total, travel and stationary mileage, plus travel and stationary time.
 */
package com.zw.dataservice.dto.location.report;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString; boxed field types let any figure
 * be null.
 */
@Data
public class MileageDetailDTO {
    /**
     * 日期标识
     */
    private Long day;

    /**
     * 传感器标识
     */
    private Integer sensorFlag;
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
     * 设备静止时间
     */
    private Long deviceDownTime;
    /**
     * 设备静止里程
     */
    private Double deviceDownMile;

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
     * 传感器静止里程
     */
    private Double sensorDownMile;
    /**
     * 传感器静止时间
     */
    private Long sensorDownTime;
}
