/*
 * Carries one alarm search record as a plain data object; Lombok generates its accessors, equals,
 * hashCode and toString, and every field starts as null.
 */
package com.zw.dataservice.domain.alarm.alarmsearch;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare monitorIdHbase by array contents, not by
 * reference.
 */
@Data
public class AlarmSearchEntityDO {
    // 基本属性
    private String id;
    /**
     * Held apart from monitorId; nothing in this class keeps the two in step.
     */
    private byte[] monitorIdHbase;
    private String monitorId;
    private String monitorName;
    private Integer alarmType;
    private String description;
    private Integer alarmSource;
    /**
     * These Long times sit beside the String startTime and endTime; setting one leaves the other
     * unchanged.
     */
    private Long alarmStartTime;
    private Long alarmEndTime;
    private String startTime;
    private String endTime;
    private String alarmStartLocation;
    private String alarmEndLocation;
    private String speed;
    private Double severity;
    private Double speedLimit;
    private Integer speedTime;
    private Double roadNetSpeedLimit;
    private Integer calStandard;
    private String assignmentName;
    private String employeeName;
    private String employeeId;
    private Integer status;
    private String personId;
    private String personName;
    private Long handleTime;
    private String handleType;
    private String fenceType;
    private String fenceName;
    private Integer monitorType;
    private String swiftNumber;
    private String remark;
    private Integer roadType;
    private String recorderSpeed;
}
