/*
 * Holds one group's monthly statistics row; equals and hashCode compare only the month and average
 * fields, ignoring inherited ones.
 */
package com.zw.dataservice.domain.location.report.vehicleinfostatistic;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 车辆信息统计表(组汇总信息)月表
 *
 */
@ToString
@EqualsAndHashCode(callSuper = false)
@Data
public class GroupInfoStatsMonthDO extends GroupInfoStatsCommonField {
    /**
     * Statistic month; monthStr is set on its own, not derived from it.
     */
    private Long month;
    private String monthStr;
    //平均超速次数   (额外的)
    private Double avgOverSpeedNum;
    //平均疲劳驾驶时长   (额外的)
    private Double avgFatigueDuration;
}
