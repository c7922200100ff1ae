package com.zw.dataservice.domain.location.report;

/**
 * 大数据报表监控对象数据汇总
 */
public class BigDataMonitorDataSum {
}
