package com.zw.dataservice.dto.adas;

/**
 * 风险库中的风险报表信息
 */
public class AdasRiskReportForm {
}
