package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class ForwardingAlarmHandleInfoDTO {
    /**
     * Units and types differ between fields: speed is a String while both limits are Doubles, and
     * the alarm times are milliseconds but overSpeedTime is seconds, so convert before comparing.
     */
    private String monitorId;
    /**监控对象名称*/
    private String monitorName;
    /**报警状态 0-告警初始产生;1-待处理;2-已处理;3-已确认;4-(发告警1分钟内)取消*/
    private Integer status;
    /**告警类型 0-超速报警; 1-疲劳驾驶报警; 2-紧急告警; 3-进区域报; 4-出区域报警; 6-偏离路线; 16-车辆非法位移; 17-车辆非法点火; 29-路段行驶时间不足/过长*/
    private Integer alarmType;
    /**报警描述*/
    private String description;
    /**报警等级,1-一级;2-二级;3-三级*/
    private Double severity;
    /**报警来源: 0-终端报警;1-平台报警*/
    private Integer alarmSource;
    /**车辆速度, 单位：km/h*/
    private String speed;
    /**道路类型（0：普通道路， 1：高速路 ）*/
    private Integer roadType;
    /**下发限速值（ 单位： km/h）*/
    private Double speedLimit;
    /**当前路网限速（单位： km/h）*/
    private Double roadNetSpeedLimit;
    /**超速时长（单位： s）*/
    private Integer overSpeedTime;
    /**报警开始时间, 单位：毫秒*/
    private Long alarmStartTime;
    /**报警时间, 单位：毫秒*/
    private Long alarmTime;
    /**报警经纬度*/
    private String alarmLocation;
    /**报警地址*/
    private String alarmAddress;
    /**围栏类型 多边形-POLYGON 圆形-CIRCLE*/
    private String fenceType;
    /**围栏名称*/
    private String fenceName;
    /**责任人*/
    private String personName;
    /**处理时间*/
    private Long handleTime;
    /**处理类型*/
    private String handleType;
    /**备注*/
    private String remark;
    /**流水号*/
    private String swiftNumber;
    /**风险事件ID*/
    private String riskEventId;
    /**告警码 防疲劳-04；吸烟-05；接打电话-06； 驾驶行为异常-07；分心驾驶-08；驾驶员异常-09*/
    private String functionId;
}
