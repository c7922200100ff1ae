/*
 * Driving-segment or fuel-use record that adds start and end times, driving duration and the first
 * total fuel figure, all as strings, to the shared sensor fields.
 */
package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * 油耗统计信息，里程统计中也用作一段行驶记录；equals 和 hashCode 只比较本类字段
 */
@Data
public class OilWearStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 行驶时长（秒）
     */
    private String steerTime;

    /**
     * 总油耗一
     */
    private String totalOilWearOne;
}
