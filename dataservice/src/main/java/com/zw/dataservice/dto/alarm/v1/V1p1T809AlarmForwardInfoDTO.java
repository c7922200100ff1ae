/*
 * Holds one forwarded alarm record as plain fields; Lombok's @Data generates accessors, equals,
 * hashCode and toString, and no field is validated.
 */
package com.zw.dataservice.dto.alarm.v1;

import lombok.Data;

@Data
public class V1p1T809AlarmForwardInfoDTO {

    private String monitorId;

    private String alarmStartTime;

    /**
     * Boxed types let an absent alarm type or source stay null rather than zero.
     */
    private Integer alarmType;

    private String monitorName;

    private String assignmentName;

    private String employeeName;

    private String alarmEndTime;

    private String alarmLocation;

    private String alarmStartAddress;

    private String alarmEndLocation;

    private String alarmEndAddress;

    private Integer alarmSource;


}
