package com.zw.dataservice.domain.location.report;

/**
 * 定位里程明细
 */
public class PositionalDetail {
}
