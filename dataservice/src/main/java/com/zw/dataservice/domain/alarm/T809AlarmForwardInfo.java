package com.zw.dataservice.domain.alarm;

/**
 * 809报警转发信息
 */
public class T809AlarmForwardInfo {
}
