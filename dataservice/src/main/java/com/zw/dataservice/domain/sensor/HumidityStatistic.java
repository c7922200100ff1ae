/*
 * Adds four humidity readings and their high/low flags to the shared sensor fields. Equality skips
 * inherited fields, so records that differ only in object or time compare equal.
 */
package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * 湿度统计信息；equals 和 hashCode 只比较本类字段
 */
@Data
public class HumidityStatistic extends SensorUtil {
    private static final long serialVersionUID = 1L;

    /**
     * 湿度值一至四
     */
    private Double wetnessValueOne;
    private Double wetnessValueTwo;
    private Double wetnessValueThree;
    private Double wetnessValueFour;

    /**
     * 湿度一至四高低标识
     */
    private Integer wetnessHighLowOne;
    private Integer wetnessHighLowTwo;
    private Integer wetnessHighLowThree;
    private Integer wetnessHighLowFour;
}
