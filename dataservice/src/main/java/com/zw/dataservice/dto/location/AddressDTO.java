package com.zw.dataservice.dto.location;

import lombok.Data;

/**
 * 经纬度及其解析后的地址
 */
@Data
public class AddressDTO {

    /**
     * 经纬度坐标（经度,纬度）
     */
    private String coordinate;

    /**
     * 地址
     */
    private String address;
}
