package com.zw.dataservice.dto.location.report;

/**
 * 车辆工时信息
 */
public class WorkHourDataSource {
}
