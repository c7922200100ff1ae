package com.zw.dataservice.dto.alarm;

/**
 * APP报警查询条件
 */
public class AppAlarmQuery {
}
