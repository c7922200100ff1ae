package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * @description: OBD字段
 */
@Data
public class ObdField {

    /**
     * OBD原车数据
     */
    private String obdObj;

    /**
     * 车牌省份
     */
    private String province;

    /**
     * OBD原数据
     */
    private String obdOriginalVehicleData;

    /**
     * OBD析数据
     */
    private String obdTripData;
}
