package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor;

import lombok.Data;

/**
 * 监控对象疲劳驾驶报警详情
 */
@Data
public class MonitorFatigueDriveDetailListDTO {

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 报警开始时间 yyyyMMddHHmmssSSS
     */
    private String time;

    /**
     * 报警结束时间 yyyyMMddHHmmssSSS
     */
    private String endTime;

    /**
     * 报警位置（经度,纬度）
     */
    private String location;

    /**
     * 报警地址
     */
    private String address;

    /**
     * 持续时长
     */
    private Integer duration;

    /**
     * 驾驶员姓名
     */
    private String driverName;

    /**
     * 驾驶员手机号
     */
    private String driverMobile;

    /**
     * 从业资格证号
     */
    private String certificationId;

    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 报警描述
     */
    private String description;
}
