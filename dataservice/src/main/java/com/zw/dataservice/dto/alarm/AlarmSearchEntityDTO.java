/*
 * Holds one alarm record for search results: the monitored object with its group and driver, the
 * alarm type, source and description, start and end times and places, speed and limit figures,
 * fence details, and handling status, handler and time. It has no behaviour of its own. Every
 * field is a boxed type or String, so any field may be null when unset. The current speed is a
 * String while the limits are Double, so comparing them needs a parse first.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmSearchEntityDTO {
    /**
     * 车辆id
     */
    private String monitorId;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * 报警描述
     */
    private String description;
    /**
     * 报警来源
     */
    private Integer alarmSource;
    /**
     * 报警开始时间
     */
    private Long alarmStartTime;
    /**
     * 报警结束时间
     */
    private Long alarmEndTime;
    /**
     * 开始位置
     */
    private String alarmStartLocation;
    /**
     * 开始地址
     */
    private String alarmStartAddress;
    /**
     * 结束位置
     */
    private String alarmEndLocation;
    /**
     * 结束地址
     */
    private String alarmEndAddress;
    /**
     * 当前速度
     */
    private String speed;
    /**
     * 严重程度
     */
    private Double severity;
    /**
     * 车道限速
     */
    private Double speedLimit;
    /**
     * 超速持续时间
     */
    private Integer speedTime;
    /**
     * 路网限速
     */
    private Double roadNetSpeedLimit;
    /**
     * 计算标准
     */
    private Integer calStandard;
    /**
     * 所属分组
     */
    private String assignmentName;
    /**
     * 驾驶员
     */
    private String employeeName;
    /**
     * 驾驶员id
     */
    private String employeeId;
    /**
     * 处理状态
     */
    private Integer status;
    /**
     * 处理人id
     */
    private String personId;
    /**
     * 处理人
     */
    private String personName;
    /**
     * 处理时间
     */
    private Long handleTime;
    /**
     * 处理标记
     */
    private String handleType;
    /**
     * 围栏类型
     */
    private String fenceType;
    /**
     * 围栏名称
     */
    private String fenceName;
    /**
     * 监控对象类型
     */
    private Integer monitorType;
    /**
     * 运单号
     */
    private String swiftNumber;
    /**
     * 备注
     */
    private String remark;
    /**
     * 所在道路等级
     */
    private Integer roadType;
    /**
     * 速度来源
     */
    private String recorderSpeed;
}
