package com.zw.dataservice.domain.location.report;

/**
 * 工时数据
 */
public class WorkHourData {
}
