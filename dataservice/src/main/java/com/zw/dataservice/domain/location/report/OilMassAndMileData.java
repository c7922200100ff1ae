package com.zw.dataservice.domain.location.report;

/**
 * 油量里程数据
 */
public class OilMassAndMileData {
}
