package com.zw.dataservice.dto.adas;

/**
 * 风险更新信息
 */
public class AdasRiskForm {
}
