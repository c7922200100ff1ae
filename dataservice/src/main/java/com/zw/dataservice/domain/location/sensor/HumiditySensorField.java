package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * 湿度传感器字段
 */
@Data
public class HumiditySensorField {
    //传感器1相关字段
    private Integer wetnessValueOne; //湿度值1
    /**
     * Integer wrappers: an unset reading stays null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer wetnessTimeOne; //湿润时间1
    private Integer wetnessHighLowOne; //湿润值上下限阈值1

    //传感器2相关字段
    private Integer wetnessValueTwo; //湿度值2
    private Integer wetnessTimeTwo; //湿润时间2
    private Integer wetnessHighLowTwo; //湿润值上下限阈值2

    //传感器3相关字段
    private Integer wetnessValueThree; //湿度值3
    private Integer wetnessTimeThree; //湿润时间3
    private Integer wetnessHighLowThree; //湿润值上下限阈值3

    //传感器4相关字段
    private Integer wetnessValueFour; //湿度值4
    private Integer wetnessTimeFour; //湿润时间4
    private Integer wetnessHighLowFour; //湿润值上下限阈值4
}
