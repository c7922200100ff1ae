/*
 * Holds one alarm record as a plain data carrier with no logic of its own; Lombok's @Data
 * generates getters, setters, equals, hashCode and toString over every field.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmInfoDTO {
    /**
     * Every field is a wrapper type or String and none is validated, so an unset value reads as
     * null, not zero.
     */
    private String primaryKey;
    private String monitorId;
    private String alarmStartTime;
    private Integer alarmType;
    private String monitorName;
    private String assignmentName;
    private String employeeName;
    private String alarmEndTime;
    private String alarmStartLocation;
    private String alarmStartAddress;
    private String alarmEndLocation;
    private String alarmEndAddress;
    private Integer alarmSource;
    /**
     * Speed and angle are text, while speedLimit and maxSpeed are Doubles, so comparing them needs
     * a conversion first.
     */
    private String speed;
    private String angle;
    private String positionalId;
    private String personId;
    private String personName;
    /**
     * handleTime is a Long, whereas the start and end times are Strings, so the two kinds of time
     * need different handling.
     */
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
    private String groupName;
    private String plateColor;
    private String vehicleType;
    private String driverName;
    private String certificationId;
    private Integer handleResult;
}
