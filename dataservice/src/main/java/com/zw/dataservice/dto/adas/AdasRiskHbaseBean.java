package com.zw.dataservice.dto.adas;

/**
 * 风险库中的风险信息
 */
public class AdasRiskHbaseBean {
}
