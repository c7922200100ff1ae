package com.zw.dataservice.dto.adas;

/**
 * 风险附件（多媒体）信息
 */
public class AdasMedia {
}
