/*
 * Pairs a day's timestamp with the mileage covered within that day.
 */
package com.zw.dataservice.domain.bigdata;

import lombok.Data;

@Data
public class MonthEveryDayMile {
    /**
     * 日期
     */
    private Long dayTime;
    /**
     * 天内的里程数
     */
    private Double mileage;
}
