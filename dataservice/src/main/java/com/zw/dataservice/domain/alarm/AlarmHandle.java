package com.zw.dataservice.domain.alarm;

/**
 * 报警处理信息
 */
public class AlarmHandle {
}
