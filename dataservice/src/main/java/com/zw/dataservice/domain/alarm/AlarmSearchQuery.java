package com.zw.dataservice.domain.alarm;

/**
 * 处理报警信息查询条件
 */
public class AlarmSearchQuery {
}
