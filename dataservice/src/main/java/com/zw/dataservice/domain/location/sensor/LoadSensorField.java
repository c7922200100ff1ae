package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * @description: 载重传感器字段
 */
@Data
public class LoadSensorField {

    /**
     * 载物对象1 | 重量
     */
    private String loadObjOne;

    /**
     * 载物对象2 | 重量
     */
    private String loadObjTwo;


}
