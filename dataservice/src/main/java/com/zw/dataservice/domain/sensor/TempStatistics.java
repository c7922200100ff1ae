/*
 * Adds five temperature readings and five high/low flags to the shared sensor fields. Equality
 * skips inherited fields, so records for different objects or times with equal readings compare
 * equal.
 */
package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * 温度统计信息；equals 和 hashCode 只比较本类字段
 */
@Data
public class TempStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;

    /**
     * 温度值一至五
     */
    private Double tempValueOne;
    private Double tempValueTwo;
    private Double tempValueThree;
    private Double tempValueFour;
    private Double tempValueFive;

    /**
     * 温度一至五高低温标识
     */
    private Integer tempHighLowOne;
    private Integer tempHighLowTwo;
    private Integer tempHighLowThree;
    private Integer tempHighLowFour;
    private Integer tempHighLowFive;
}
