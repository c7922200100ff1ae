package com.zw.dataservice.dto.adas;

/**
 * 风险事件更新信息
 */
public class AdasEventForm {
}
