/*
 * Holds the fields of one alarm-handling record as a mutable carrier; Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmHandleDTO {
    private String id;

    private String monitorId;

    /**
     * Boxed types here and below can hold null for an absent value, and auto-unboxing such a null
     * throws NullPointerException.
     */
    private Long alarmStartTime ;

    private Integer alarmType;

    private String monitorName;

    private String assignmentName;

    private String employeeName;

    private Long alarmEndTime;

    private String alarmStartLocation;

    private String alarmStartAddress;

    private String alarmEndLocation;

    private String alarmEndAddress;

    private Integer alarmSource;

    /**
     * Speed, angle and height are strings while the limit fields are Double, so comparing them
     * numerically needs parsing first.
     */
    private String speed;

    private String angle;

    private String positionalId;

    private String personId;

    private String personName;

    private Long handleTime;

    private Integer status;

    private String handleType;

    private String description;

    private String height;

    private String recorderSpeed;

    private String fenceType;

    private String fenceName;

    private Integer monitorType;

    private Integer protocolType;

    private String swiftNumber;

    private Integer pushType;

    private Integer calStandard;

    private Integer speedType;

    private Double severity;

    private Double speedLimit;

    private Integer speedTime;

    private Double maxSpeed;

    private String riskId;

    private String groupId;

    private String remark;

    private Double roadNetSpeedLimit;
    
    private String personGroupName;

    private String sendOfMsg;
    
    private String dealOfMsg;

    private Integer roadType;
}
