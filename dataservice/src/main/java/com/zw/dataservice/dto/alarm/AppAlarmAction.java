/*
 * Serializable Lombok bean of a day, a date and an alarm count; date is a primitive, so it
 * defaults to 0.
 */
package com.zw.dataservice.dto.alarm;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppAlarmAction implements Serializable {

    private Integer actionDay;

    private long date;

    private Integer alarmCount;
}
