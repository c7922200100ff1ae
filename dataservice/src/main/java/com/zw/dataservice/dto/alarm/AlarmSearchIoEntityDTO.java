/*
 * Holds one alarm's search-result fields as a Lombok @Data bean, which generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmSearchIoEntityDTO {

    private String monitorId;

    private String monitorName;

    private String assignmentName;

    private String employeeName;

    private String status;

    private Integer alarmType;

    private String description;

    private String speed;

    private String recorderSpeed;

    /**
     * Start and end times are boxed Longs and may be null, while handleTime below is kept as a
     * String.
     */
    private Long alarmStartTime;

    private Long alarmEndTime;

    private String alarmStartLocation;

    private String alarmStartAddress;

    private String alarmEndLocation;

    private String alarmEndAddress;

    private String personName;

    private String handleTime;

    private String handleType;

    private String remark;

    private String swiftNumber;
}
