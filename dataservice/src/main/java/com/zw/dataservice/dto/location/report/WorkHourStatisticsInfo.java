package com.zw.dataservice.dto.location.report;

/**
 * 车辆月工时信息
 */
public class WorkHourStatisticsInfo {
}
