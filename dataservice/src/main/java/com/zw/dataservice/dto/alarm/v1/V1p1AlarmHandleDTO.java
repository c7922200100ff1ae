package com.zw.dataservice.dto.alarm.v1;

import lombok.Data;

/**
 * @Desc 1.1版本报警处理DTO
 */
@Data
public class V1p1AlarmHandleDTO {

    /**
     * 报警id
     */
    private String id;
    /**
     * 监控对象id
     */
    private String monitorId;
    /**
     * 报警开始时间
     */
    private String alarmStartTime;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 任务名称
     */
    private String assignmentName;
    /**
     * 员工名称
     */
    private String employeeName;
    /**
     * 报警结束时间
     */
    private String alarmEndTime;
    /**
     * 报警开始位置
     */
    private String alarmStartLocation;
    /**
     * 报警开始地址
     */
    private String alarmStartAddress;
    /**
     * 报警结束位置
     */
    private String alarmEndLocation;
    /**
     * 报警结束地址
     */
    private String alarmEndAddress;
    /**
     * 报警来源
     */
    private Integer alarmSource;
    /**
     * 速度
     */
    private String speed;
    /**
     * 航向
     */
    private String angle;
    /**
     * 定位id
     */
    private String positionalId;
    /**
     * 人员id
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
     * 状态
     */
    private Integer status;
    /**
     * 处理方式
     */
    private String handleType;
    /**
     * 描述
     */
    private String description;
    /**
     * 高度
     */
    private String height;
    /**
     * 记录仪速度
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
     * 监控对象类型
     */
    private Integer monitorType;
    /**
     * 协议类型
     */
    private Integer protocolType;
    /**
     * 流水号
     */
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
     * 速度类型
     */
    private Integer speedType;
    /**
     * 严重度
     */
    private Double severity;
    /**
     * 限制速度
     */
    private Double speedLimit;
    /**
     * 超速持续时间
     */
    private Integer speedTime;
    /**
     * 最高速度
     */
    private Double maxSpeed;
    /**
     * 风险id
     */
    private String riskId;
    /**
     * 组织id
     */
    private String groupId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 道路网限制速度
     */
    private Double roadNetSpeedLimit;
    /**
     * 人员分组名称
     */
    private String personGroupName;
    /**
     * 推送内容
     */
    private String sendOfMsg;
    /**
     * 处理消息内容
     */
    private String dealOfMsg;
    /**
     * 道路类型
     */
    private Integer roadType;
    /**
     * 组织名称
     */
    private String groupName;
    /**
     * 车牌颜色
     */
    private Integer plateColor;
    /**
     * 车辆类型
     */
    private String vehicleType;
    /**
     * 驾驶员姓名
     */
    private String driverName;
    /**
     * 驾驶员证件号
     */
    private String certificationId;
    /**
     * 主键
     */
    private String primaryKey;
    /**
     * 处理结果
     */
    private Integer handleResult;

}
