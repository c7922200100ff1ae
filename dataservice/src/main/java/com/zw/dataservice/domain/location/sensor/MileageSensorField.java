package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * @description: 里程传感器字段
 */
@Data
public class MileageSensorField {

    /**
     * 行车记录仪速度
     */
    private Double mileageSpeed;

    /**
     * 总里程
     */
    private Double mileageTotal;
}
