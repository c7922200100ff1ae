package com.zw.dataservice.domain.alarm.alarmsearch;

import lombok.Data;

/**
 * 报警处理信息
 **/
@Data
public class ForwardingAlarmHandleInfoDO {

    /**
     * 监控对象id
     */
    private byte[] monitorIdHbase;
    /**
     * 监控对象id
     */
    private String monitorId;
    /**
     * 监控对象名称
     **/
    private String monitorName;

    /**
     * 车辆类型
     **/
    private String vehicleType;

    /**
     * 车牌颜色
     **/
    private Integer plateColor;

    /**
     * 所属组织id
     **/
    private String groupId;

    /**
     * 所属组织
     **/
    private String groupName;

    /**
     * 车队名称
     **/
    private String assignmentName;

    /**
     * 从业人员
     **/
    private String employeeName;

    /**
     * 处理状态
     **/
    private Integer status;

    /**
     * 报警类型
     **/
    private Integer alarmType;

    /**
     * 报警描述
     **/
    private String description;

    /**
     * 报警等级
     **/
    private Double severity;

    /**
     * 报警来源
     **/
    private Integer alarmSource;

    /**
     * 中心到车上车速
     **/
    private String speed;

    /**
     * 道路类型
     **/
    private Integer roadType;

    /**
     * 车辆限定最高时速
     **/
    private Double speedLimit;

    /**
     * 道路限速
     **/
    private Double roadNetSpeedLimit;

    /**
     * 超速持续时间s，大于0才有
     **/
    private Integer overSpeedTime;

    /**
     * 报警开始时间，大于0才有
     **/
    private Long alarmStartTime;

    /**
     * 报警结束时间
     **/
    private Long alarmTime;

    /**
     * 报警位置 格式:经度|纬度
     **/
    private String alarmLocation;

    /**
     * 报警地点
     **/
    private String alarmAddress;

    /**
     * 围栏类型
     */
    private String fenceType;

    /**
     * 围栏名称
     */
    private String fenceName;

    /**
     * 处理人
     */
    private String personName;

    /**
     * 处理时间
     */
    private Long handleTime;

    /**
     * 处理类型
     */
    private String handleType;

    /**
     * 快速处理编号
     */
    private String swiftNumber;

    /**
     * 手动备注
     */
    private String remark;

    /**
     * 风险事件Id
     */
    private String riskEventId;

    /**
     * 功能id
     */
    private String functionId;


}
