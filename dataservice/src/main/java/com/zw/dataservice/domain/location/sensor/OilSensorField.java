package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * @description: 油量传感器字段
 */
@Data
public class OilSensorField {

    /**
     * 油耗量1 | id
     */
    private String oilTankIdOne;

    /**
     * 油耗量2 | id
     */
    private String oilTankIdTwo;

    /**
     * 油耗量1 | 传感器总长度
     */
    private String oilTankMsgLengthOne;

    /**
     * 油耗量2 | 传感器总长度
     */
    private String oilTankMsgLengthTwo;

    /**
     * 油耗量1 | 燃料温度
     */
    private String fuelTemOne;

    /**
     * 油耗量2 | 燃料温度
     */
    private String fuelTemTwo;

    /**
     * 油耗量1 | 环境温度
     */
    private String environmentTemOne;

    /**
     * 油耗量2 | 环境温度
     */
    private String environmentTemTwo;

    /**
     * 油耗量1 | 传感器燃料量
     */
    private String fuelAmountOne;

    /**
     * 油耗量2 | 传感器燃料量
     */
    private String fuelAmountTwo;

    /**
     * 油耗量1 | 传感器燃料浪费判断
     */
    private String fuelSpillOne;

    /**
     * 油耗量2 | 传感器燃料浪费判断
     */
    private String fuelSpillTwo;

    /**
     * 油耗量1 | 传感器燃料温度
     */
    private String oilTankOne;

    /**
     * 油耗量2 | 传感器燃料温度
     */
    private String oilTankTwo;

    /**
     * 油耗量1 | 空高
     */
    private String adHeightOne;

    /**
     * 油耗量1 | 液位高度
     */
    private String oilHeightOne;

    /**
     * 油耗量2 | 空高
     */
    private String adHeightTwo;

    /**
     * 油耗量2 | 液位高度
     */
    private String oilHeightTwo;
}
