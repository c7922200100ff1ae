package com.zw.dataservice.dto.location.report;

/**
 * 高精度里程统计
 */
public class F3HighPrecisionReport {
}
