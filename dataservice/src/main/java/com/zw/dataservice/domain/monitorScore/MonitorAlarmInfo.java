package com.zw.dataservice.domain.monitorScore;

import lombok.Data;

/**
 * 监控对象报警（风险事件）展示信息
 */
@Data
public class MonitorAlarmInfo {

    /**
     * 序号，从1开始
     */
    private Integer index;

    /**
     * 报警驾驶员
     */
    private String driverName;

    /**
     * 报警类型（事件名称）
     */
    private String eventType;

    /**
     * 报警等级
     */
    private String riskLevel;

    /**
     * 报警时间
     */
    private String eventTime;

    /**
     * 报警地点
     */
    private String address;

    /**
     * 车速
     */
    private String speed;

    /**
     * 报警监控对象id
     */
    private String vehicleId;
}
