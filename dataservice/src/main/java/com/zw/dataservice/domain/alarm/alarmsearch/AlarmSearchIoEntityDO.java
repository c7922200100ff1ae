/*
 * Holds one alarm search record as plain data: the monitored vehicle and its group, the alarm type
 * and times, its start and end locations, and how it was handled.
 */
package com.zw.dataservice.domain.alarm.alarmsearch;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, and adds no
 * validation.
 */
@Data
public class AlarmSearchIoEntityDO {
    /** 车ID */
    private String monitorId;
    /**
     * The generated equals and hashCode compare this array by its contents, not by reference.
     */
    private byte[] monitorIdHbase;
    /** 车牌号 */
    private String monitorName;
    /** 车组 */
    private String assignmentName;
    private String employeeName;
    /**
     * Status is free text, and this class imposes no allowed values.
     */
    private String status;
    /** 报警类型 */
    private Integer alarmType;
    /** 描述信息 */
    private String description;
    /** 速度 */
    private String speed;
    /** 记录仪速度 */
    private String recorderSpeed;
    /** 报警开始时间 */
    private Long alarmStartTime;
    /** 报警结束时间 */
    private Long alarmEndTime;
    /** 报警开始时间 */
    private String startTime;
    /** 报警结束时间 */
    private String endTime;
    /** 报警开始地址 */
    private String alarmStartLocation;
    /** 报警结束地址 */
    private String alarmEndLocation;
    /** 报警处理人 */
    private String personName;
    /** 报警处理时间 */
    private String handleTime;
    /** 处理方式 */
    private String handleType;
    /** 报警备注 */
    private String remark;
    /** 流水号 */
    private String swiftNumber;
}
