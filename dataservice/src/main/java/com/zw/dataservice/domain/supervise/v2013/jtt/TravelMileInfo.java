/*
 * Holds one vehicle's travel statistics for a single statistics day: its identity and grouping
 * labels, GPS-based and sensor-based mileage with duration and trip counts, fuel use, and start
 * and end locations and times.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field, and compares
 * the monitorIdHbase byte array by content through Arrays.equals rather than by reference.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class TravelMileInfo {

    /**车辆标识 */
    private String monitorId;

    /**车辆标识(HBase) */
    private byte[] monitorIdHbase;

    /**车辆名称 */
    private String monitorName;

    /**所属分组名称 */
    private String groupName;

    /**所属组织名称 */
    private String assignmentName;

    /**标牌颜色 */
    private String signColor;

    /**车辆类型 */
    private String objectType;

    /**总gps行驶里程 */
    private Double totalGpsMile;

    /**gps行驶时长 */
    private Long gpsDuration;

    /**gps行驶次数 */
    private Integer gpsTravelNum;

    /**总传感器行驶里程 */
    private Double totalSensorMile;

    /**传感器行驶时长 */
    private Long sensorDuration;

    /**传感器行驶次数 */
    private Integer sensorTravelNum;

    /**油耗*/
    private Double oilWear;

    /**开始位置 */
    private String startLocation;

    /**结束位置 */
    private String endLocation;

    /**开始时间 */
    private String startDateTime;

    /**结束时间 */
    private String endDateTime;

    /**统计日期 */
    private Long day;

}
