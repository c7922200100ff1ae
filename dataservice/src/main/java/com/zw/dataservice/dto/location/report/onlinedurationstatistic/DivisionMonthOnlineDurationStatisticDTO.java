/*
 * Holds one administrative division's online duration for a yyyyMM month, per day and as a total.
 */
package com.zw.dataservice.dto.location.report.onlinedurationstatistic;

import lombok.Data;

/**
 * <p>Description: 行政区划月在线时长统计数据</p>
 */
@Data
public class DivisionMonthOnlineDurationStatisticDTO {

    private String divisionCode;
    private String divisionName;
    private String month;   // yyyyMM
    /**
     * One entry per day of the month.
     */
    private Integer[] days;   // 每日在线时长
    private Integer total;
}
