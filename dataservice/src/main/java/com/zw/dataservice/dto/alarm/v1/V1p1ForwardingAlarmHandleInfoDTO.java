package com.zw.dataservice.dto.alarm.v1;

import lombok.Data;

@Data
public class V1p1ForwardingAlarmHandleInfoDTO {

    // 监控对象唯一标识
    private String monitorId;
    // 监控对象名称
    private String monitorName;
    // 报警状态
    private Integer status;
    // 报警类型
    private Integer alarmType;
    // 报警描述
    private String description;
    // 报警计算范围标准
    private Integer calStandard;
    // 报警级别
    private Double severity;
    // 报警来源
    private Integer alarmSource;
    // 速度
    private Double speed;
    // 道路类型
    private Integer roadType;
    // 车辆限制速度
    private Double speedLimit;
    // 路网限制速度
    private Double roadNetSpeedLimit;
    // 超速持续时间
    private Integer overSpeedTime;
    // 报警开始时间
    private String alarmStartTime;
    // 报警时间
    private String alarmTime;
    // 报警位置信息
    private String alarmLocation;
    // 报警位置
    private String alarmAddress;
    // 围栏类型
    private String fenceType;
    // 围栏名称
    private String fenceName;
    // 报警人员姓名
    private String personName;
    // 处理时间
    private String handleTime;
    // 处理方式
    private String handleType;
    // 备注
    private String remark;
    // 快速编号
    private String swiftNumber;
    // 风险事件ID
    private String riskEventId;
    // 企业功能ID
    private String functionId;
    // 企业名称
    private String employeeName;
    // 分配组/部门名称
    private String assignmentName;
    // 车组/车队名称
    private String groupName;
    // 车牌颜色
    private Integer plateColor;
    // 车辆类型
    private String vehicleType;
    // 司机姓名
    private String driverName;
    // 从业资格证编号
    private String certificationId;
    // 处理结果
    private String handleResult;
    // 平台ID
    private String platId;
    // 消息流水号
    private Long msgSn;
    // 消息ID
    private Integer msgId;
    // 车辆协议类型
    private Integer protocolType;
    // 报警唯一标识号
    private String alarmId;
    // 上报标志
    private Integer reportFlag;
    // 报警失效标志
    private Integer failureFlag;
    // 报警源
    private Integer warnSrc;

}
