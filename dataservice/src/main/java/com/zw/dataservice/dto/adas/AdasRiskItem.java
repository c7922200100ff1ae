package com.zw.dataservice.dto.adas;

/**
 * 风险列表项
 */
public class AdasRiskItem {
}
