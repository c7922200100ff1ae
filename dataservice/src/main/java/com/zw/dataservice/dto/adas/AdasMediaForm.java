package com.zw.dataservice.dto.adas;

/**
 * 风险多媒体信息
 */
public class AdasMediaForm {
}
