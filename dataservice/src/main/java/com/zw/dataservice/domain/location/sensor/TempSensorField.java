package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString for five temperature channels,
 * each with a value, the seconds since that reading, and a high/low flag (1 normal, 2 high, 3
 * low). The fields are boxed Integers, so any field left unset stays null rather than 0.
 */
@Data
public class TempSensorField {

    /**
     * 最新温度值一
     */
    private Integer tempValueOne;

    /**
     * 最近一次温度值一固件测量的温度距离现在的秒数
     */
    private Integer tempTimeOne;

    /**
     * 最新温度值一高低温：
     * 1代表固件测量的温度处于正常温度区间，
     * 2代表固件测量的温度处于高温，
     * 3代表固件测量的温度处于低温
     */
    private Integer tempHighLowOne;

    /**
     * 最新温度值二
     */
    private Integer tempValueTwo;

    /**
     * 最近一次温度值二固件测量的温度距离现在的秒数
     */
    private Integer tempTimeTwo;

    /**
     * 最新温度值二高低温：
     * 1代表固件测量的温度处于正常温度区间，
     * 2代表固件测量的温度处于高温，
     * 3代表固件测量的温度处于低温
     */
    private Integer tempHighLowTwo;

    /**
     * 最新温度值三
     */
    private Integer tempValueThree;

    /**
     * 最近一次温度值三固件测量的温度距离现在的秒数
     */
    private Integer tempTimeThree;

    /**
     * 最新温度值三高低温：
     * 1代表固件测量的温度处于正常温度区间，
     * 2代表固件测量的温度处于高温，
     * 3代表固件测量的温度处于低温
     */
    private Integer tempHighLowThree;

    /**
     * 最新温度值四
     */
    private Integer tempValueFour;

    /**
     * 最近一次温度值四固件测量的温度距离现在的秒数
     */
    private Integer tempTimeFour;

    /**
     * 最新温度值四高低温：
     * 1代表固件测量的温度处于正常温度区间，
     * 2代表固件测量的温度处于高温，
     * 3代表固件测量的温度处于低温
     */
    private Integer tempHighLowFour;

    /**
     * 最新温度值五
     */
    private Integer tempValueFive;

    /**
     * 最近一次温度值五固件测量的温度距离现在的秒数
     */
    private Integer tempTimeFive;

    /**
     * 最新温度值五高低温：
     * 1代表固件测量的温度处于正常温度区间，
     * 2代表固件测量的温度处于高温，
     * 3代表固件测量的温度处于低温
     */
    private Integer tempHighLowFive;
}
