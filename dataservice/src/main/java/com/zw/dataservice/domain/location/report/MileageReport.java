package com.zw.dataservice.domain.location.report;

/**
 * 里程报表数据
 */
public class MileageReport {
}
