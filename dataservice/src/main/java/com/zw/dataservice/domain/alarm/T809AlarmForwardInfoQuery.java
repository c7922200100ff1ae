package com.zw.dataservice.domain.alarm;

/**
 * 809报警转发信息查询条件
 */
public class T809AlarmForwardInfoQuery {
}
