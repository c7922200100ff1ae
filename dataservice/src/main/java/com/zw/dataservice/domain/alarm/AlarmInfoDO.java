/*
 * Holds one alarm record as a mutable bean: start and end times and places, the monitored object,
 * handling state and speed-limit details, with no logic beyond what Lombok generates.
 */
package com.zw.dataservice.domain.alarm;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for every field; equals and hashCode
 * compare the byte array by content.
 */
@Data
public class AlarmInfoDO {
    private String id;
    private String primaryKey;
    /**
     * The generated getter returns this same array instance, so changes made through it alter the
     * stored identifier.
     */
    private byte[] vehicleId;
    private String monitorId;
    /**
     * Numeric fields are wrapper types and stay null until set; unboxing an unset one throws a
     * NullPointerException.
     */
    private Long alarmStartTime;
    private Integer alarmType;
    private String plateNumber;
    private String assignmentName;
    private String professionalsName;
    private Long alarmEndTime;
    private String alarmStartLocation;
    private String alarmStartAddress;
    private String alarmEndLocation;
    private String alarmEndAddress;
    private Integer alarmSource;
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
    private String groupIdStr;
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
