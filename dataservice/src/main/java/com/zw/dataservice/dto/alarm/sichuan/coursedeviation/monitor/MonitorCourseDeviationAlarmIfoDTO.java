package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor;

import lombok.Data;

/**
 * 监控对象偏离路线报警信息DTO
 */
@Data
public class MonitorCourseDeviationAlarmIfoDTO {

    /**
     * 报警开始时间 yyyyMMddHHmmssSSS
     */
    private String alarmStartTime;

    /**
     * 报警结束时间 yyyyMMddHHmmssSSS
     */
    private String alarmEndTime;

    /**
     * 报警描述
     */
    private String description;

    /**
     * 线路名称
     */
    private String lineName;

    /**
     * 报警开始位置（经度,纬度）
     */
    private String location;

    /**
     * 报警开始地址
     */
    private String address;
}
