/*
 * Holds daily organization-level fatigue-driving totals with day, night and accumulated splits,
 * plus year-on-year and period-on-period ratios. Lombok @Data generates the accessors.
 */
package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org;

import lombok.Data;

/**
 * 单位疲劳驾驶数据模型
 */
@Data
public class OrgFatigueDriveStatisticDTO {

    private Integer monitorNum;

    private String day;

    private Integer accumulatedNum;

    private Integer dayNum;

    private Integer nightNum;

    private Integer totalNum;

    /**
     * 同比值
     */
    private Double yearRate;

    /**
     * 环比率值
     */
    private Double ringRatio;
}
