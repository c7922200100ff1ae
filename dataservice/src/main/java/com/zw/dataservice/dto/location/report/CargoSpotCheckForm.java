package com.zw.dataservice.dto.location.report;

/**
 * 临时抽查数据
 */
public class CargoSpotCheckForm {
}
