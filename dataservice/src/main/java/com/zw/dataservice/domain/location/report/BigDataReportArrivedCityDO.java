package com.zw.dataservice.domain.location.report;

/**
 * 大数据报表城市坐标
 */
public class BigDataReportArrivedCityDO {
}
