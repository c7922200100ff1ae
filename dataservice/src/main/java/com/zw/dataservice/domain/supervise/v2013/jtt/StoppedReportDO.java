/*
 * Carries one row of the idle-speed report for a monitored object, pairing GPS-based and ACC-based
 * mileage, idle duration, stop count and stop position; Lombok @Data generates the accessors.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

/**
 * 怠速报表DO
 */
@Data
public class StoppedReportDO {

    /*
     车辆标识
     */
    private byte[] monitorIdHbase;
    private String monitorId;

    /*
     时间
     */
    private Long day;

    /*
     基础说明
     */
    private String monitorName;
    private String groupName;
    private String assignmentName;
    private String employeeName;
    private Long employeePhone;

    /*
     总行驶里程(GPS里程)
     */
    private Double deviceIdleSpeedMile;

    /*
     总怠速时间：通过GPS获取
     */
    private Long deviceDuration;

    /*
     总行驶里程(ACC里程)
     */
    private Double sensorIdleSpeedMile;

    /*
      总怠速时间：(通过ACC获取)
     */
    private Long sensorDuration;

    /**
     * Unlike StopMileInfo, counts and totals here have no defaults, so unset values stay null.
     */
    private Integer deviceStopNum;

    private Integer sensorStopNum;

    private String deviceStopLocation;

    private String deviceStopAddress;

    private String sensorStopLocation;

    private String sensorStopAddress;

}
