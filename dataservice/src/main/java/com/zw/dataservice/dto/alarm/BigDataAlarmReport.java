package com.zw.dataservice.dto.alarm;

/**
 * 报警信息上报（大数据）
 */
public class BigDataAlarmReport {
}
