package com.zw.dataservice.domain.location.report;

/**
 * 停车数据
 */
public class ParkingInfo {
}
