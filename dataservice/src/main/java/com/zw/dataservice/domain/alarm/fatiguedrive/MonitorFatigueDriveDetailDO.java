/*
 * Holds one fatigue-driving alarm record for a single monitor, with its times as numbers and as
 * text, its location, duration and driver details; Lombok's @Data generates the accessors.
 */
package com.zw.dataservice.domain.alarm.fatiguedrive;

import lombok.Data;

@Data
public class MonitorFatigueDriveDetailDO {
    /**
     * Keeps the monitor id in byte form next to the string form in monitorId.
     */
    private byte[] byteMonitorId;

    private String monitorId;
    private Long alarmTime;
    private Long alarmEndTime;
    private Integer alarmType;
    //描述
    private String description;
    //告警时间和结束时间的字符串格式
    private String alarmTimeStr;
    private String alarmEndTimeStr;
    //设置位置信息
    private String alarmLocation;
    //设置持续时间
    private Integer duration;

    /**
     * 设置司机信息
     */
    private String driverName;
    private String driverMobile;
    private String certificationId;
}
