/*
 * Carries a monitored object id, alarm start and end times and alarm type, with Lombok-generated
 * accessors.
 */
package com.zw.dataservice.param.alarm;

import lombok.Data;

@Data
public class AlarmPkParam {
    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 报警开始时间
     */
    private Long alarmTime;

    /**
     * 报警结束时间
     */
    private Long alarmEndTime;

    /**
     * 报警类型
     */
    private Integer alarmType;
}
