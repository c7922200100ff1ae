package com.zw.dataservice.domain.location.report;

/**
 * 绞车数据
 */
public class WinchInfo {
}
