package com.zw.dataservice.domain.alarm;

/**
 * 报警消息信息
 */
public class AlarmMessageInfo {
}
