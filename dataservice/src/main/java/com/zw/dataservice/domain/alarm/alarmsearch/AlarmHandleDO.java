/*
 * Holds one alarm-handling record as a plain mutable data object. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field, so the class stores values and
 * has no logic of its own.
 */
package com.zw.dataservice.domain.alarm.alarmsearch;

import lombok.Data;

@Data
public class AlarmHandleDO {
    private String id;
    private String primaryKey;
    /**
     * Stored as raw bytes beside the string monitorId; nothing here links the two, so setting one
     * leaves the other unchanged.
     */
    private byte[] monitorIdHbase;
    private String monitorId;
    /**
     * The start and end times are boxed Long values, so null marks an unset time distinct from
     * zero.
     */
    private Long alarmStartTime;
    private Integer alarmType;
    private String monitorName;
    private String assignmentName;
    private String employeeName;
    private Long alarmEndTime;
    //开始定位
    private String alarmStartLocation;
    //开始地址
    private String alarmStartAddress;
    //结束定位
    private String alarmEndLocation;
    //结束地址
    private String alarmEndAddress;
    //告警来源
    private Integer alarmSource;
    //速度
    private String speed;
    //角度
    private String angle;
    private String positionalId;
    private String personId;
    private String personName;
    private Long handleTime;
    /**
     * 事件状态
     */
    private Integer status;
    /**
     * 处理类型
     */
    private String handleType;
    /**
     * 报警描述
     */
    private String description;
    /**
     * 高程
     */
    private String height;
    private String recorderSpeed;
    private String fenceType;
    private String fenceName;

    /**
     * Integer codes are not constrained here, so any value, including null, is accepted.
     */
    private Integer monitorType;


    private Integer protocolType;

    private String swiftNumber;

    /**
     * 推送类型
     */
    private Integer pushType;

    /**
     * 计算标准
     */
    private Integer calStandard;

    /**
     * 速度处理类型
     */
    private Integer speedType;

    /**
     * 预警级别
     */
    private Double severity;
    //道路限速
    private Double speedLimit;
    //车联网限速时限
    private Integer speedTime;
    //车联网返回的最大限速
    private Double maxSpeed;

    private String riskId;
    //企业id
    private String groupId;

    private String remark;
    //车联网历史限速
    private Double roadNetSpeedLimit;
    //从业人员组织结构名称
    private String personGroupName;

    //推送车联网的时间
    private String sendOfMsg;
    //车联网返回消息的时间
    private String dealOfMsg;

    //道路类型
    private Integer roadType;
    //自有单位
    private String groupName;
    //车牌颜色
    private String plateColor;
    //车辆类型
    private String vehicleType;
    //驾驶员名称
    private String driverName;
    //从业人员代码
    private String certificationId;
    //处理结果
    private Integer handleResult;
}
