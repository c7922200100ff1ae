package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * 油耗传感器
 */
@Data
public class OilWearSensorField {

    /**
     * 第一组-累计耗油量
     */
    private String totalOilWearOne;

    /**
     * 第二组-累计耗油量
     */
    private String totalOilWearTwo;

    /**
     * 第一组-油箱温度
     */
    private String oilTankTemperatureOne;

    /**
     * 第二组-油箱温度
     */
    private String oilTankTemperatureTwo;

    /**
     * 第一组-瞬时耗油量
     */
    private String transientOilWearOne;

    /**
     * 第二组-瞬时耗油量
     */
    private String transientOilWearTwo;

    /**
     * 第一组-累计使用时间
     */
    private String totalTimeOne;

    /**
     * 第二组-累计使用时间
     */
    private String totalTimeTwo;

}
