package com.zw.dataservice.domain.alarm;

/**
 * 报警对应的风险事件简要信息
 */
public class RiskEventShortInfo {
}
