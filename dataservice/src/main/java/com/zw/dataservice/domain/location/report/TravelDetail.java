package com.zw.dataservice.domain.location.report;

/**
 * 行驶明细
 */
public class TravelDetail {
}
