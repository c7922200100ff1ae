package com.zw.dataservice.domain.location.report;

/**
 * 大数据报表监控对象到达的城市
 */
public class BigDataReportArrivedCity {
}
