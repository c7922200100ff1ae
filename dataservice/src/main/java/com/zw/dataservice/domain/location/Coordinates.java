/*
 * Holds a longitude and latitude pair as strings, set in that order by the all-arguments
 * constructor.
 */
package com.zw.dataservice.domain.location;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 经纬度坐标
 */
@Data
@AllArgsConstructor
public class Coordinates {
    private String longitude; // 经度
    private String latitude; // 纬度
}
