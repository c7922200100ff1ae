/*
 * Holds one alarm report row; Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.zw.dataservice.domain.alarm.alarminforeport;

import lombok.Data;

@Data
public class AlarmReportInfoDO {
    private String monitorId;
    /**
     * Lombok compares this array by content in equals and hashCode.
     */
    private byte[] monitorIdHbase;
    private String monitorName;
    private String assignmentName;
    private String signColor;
    private String monitorType;
    private Integer alarmType;
    private Integer alarmNumber;
}
