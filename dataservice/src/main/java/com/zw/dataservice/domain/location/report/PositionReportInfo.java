package com.zw.dataservice.domain.location.report;

/**
 * 大数据报表定位统计数据
 */
public class PositionReportInfo {
}
