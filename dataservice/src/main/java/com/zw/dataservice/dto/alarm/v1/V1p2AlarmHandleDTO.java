/*
 * Holds one alarm record together with how it was handled, as a plain mutable carrier with no
 * behaviour of its own: timing, start and end positions, the monitored object and its people and
 * groups, speeding parameters, push settings, and handling status and result. Every field is a
 * boxed type or String, so any of them can be null when a source leaves it unset. Times, speeds,
 * angle and height are kept as unparsed strings, while speed limits and severity are Doubles.
 * Callers must parse those strings and handle nulls themselves. The coded Integer fields accept
 * any value, because nothing here checks them against the ranges their comments list.
 */
package com.zw.dataservice.dto.alarm.v1;

import lombok.Data;

/**
 * Lombok generates a getter and setter for each field, toString, and equals and hashCode over
 * every field rather than just id or primaryKey. For example, two instances with the same id but
 * status 0 and 1 are not equal and can both sit in one HashSet. No field is final, so the
 * generated constructor takes no arguments.
 */
@Data
public class V1p2AlarmHandleDTO {


    /**
     * 主键id
     */
    private String id;

    /**
     * 监测对象ID
     */
    private String monitorId;

    /**
     * 告警时间
     */
    private String alarmStartTime;

    /**
     * 告警类型
     */
    private Integer alarmType;

    /**
     * 监测对象名称
     */
    private String monitorName;

    /**
     * 分组名称
     */
    private String assignmentName;

    /**
     * 员工名称
     */
    private String employeeName;

    /**
     * 告警结束时间
     */
    private String alarmEndTime;

    /**
     * 告警开始位置
     */
    private String alarmStartLocation;

    /**
     * 告警开始地址
     */
    private String alarmStartAddress;

    /**
     * 告警结束位置
     */
    private String alarmEndLocation;

    /**
     * 告警结束地址
     */
    private String alarmEndAddress;

    /**
     * 告警来源：0实时,1补发
     */
    private Integer alarmSource;

    /**
     * 告警速度
     */
    private String speed;

    /**
     * 报警角度
     */
    private String angle;

    /**
     * 定位ID
     */
    private String positionalId;

    /**
     * 人员ID
     */
    private String personId;

    /**
     * 人员名称
     */
    private String personName;

    /**
     * 处理时间
     */
    private String handleTime;

    /**
     * 处理状态
     */
    private Integer status;

    /**
     * 处警类型
     */
    private String handleType;

    /**
     * 描述
     */
    private String description;

    /**
     * 海拔高度
     */
    private String height;

    /**
     * 行车速度
     */
    private String recorderSpeed;

    /**
     * 电子围栏类型
     */
    private String fenceType;

    /**
     * 电子围栏名称
     */
    private String fenceName;

    /**
     * 监测对象类型
     */
    private Integer monitorType;

    /**
     * 协议类型
     */
    private Integer protocolType;

    /**
     * 快速推送单号
     */
    private String swiftNumber;


    /**
     * 推送方式：0-静默推送 1-普通推送 2-紧急推送
     */
    private Integer pushType;


    /**
     * 超速计算标准：1-静态（默认） 2-动态
     */
    private Integer calStandard;


    /**
     * 超速类型：1-国标60 2-路网限速
     */
    private Integer speedType;

    /**
     * 报警等级
     */
    private Double severity;


    /**
     * 超速阀值
     */
    private Double speedLimit;

    /**
     * 超速持续时间
     */
    private Integer speedTime;

    /**
     * 最大车速
     */
    private Double maxSpeed;

    /**
     * 研判ID
     */
    private String riskId;

    /**
     * 组ID
     */
    private String groupId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 路网限速
     */
    private Double roadNetSpeedLimit;

    /**
     * 人员分组名称
     */
    private String personGroupName;

    /**
     * 发送消息
     */
    private String sendOfMsg;

    /**
     * 处理消息
     */
    private String dealOfMsg;

    /**
     * 道路类型
     */
    private Integer roadType;

    /**
     * 组名称
     */
    private String groupName;

    /**
     * 车牌颜色（见数据字典）
     */
    private Integer plateColor;

    /**
     * 车型
     */
    private String vehicleType;

    /**
     * 司机
     */
    private String driverName;

    /**
     * 证件ID
     */
    private String certificationId;

    /**
     * 表永久主键
     */
    private String primaryKey;

    /**
     * 处理结果(0-未处理;1-无效；2-有效)
     */
    private Integer handleResult;

}
