/*
 * Holds one group's daily statistics row; Lombok's equals and hashCode compare only the day and
 * average fields, not the inherited group ones.
 */
package com.zw.dataservice.domain.location.report.vehicleinfostatistic;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 车辆信息统计表(组汇总信息)日表
 *
 */
@ToString
@EqualsAndHashCode(callSuper = false)
@Data
public class GroupInfoStatsDayDO extends GroupInfoStatsCommonField {

    //统计日期
    private Long day;
    /**
     * Text form of the day; nothing here derives it from day.
     */
    private String dayStr;
    //平均超速次数   (额外的)
    private Double avgOverSpeedNum;
    //平均疲劳驾驶时长   (额外的)
    private Double avgFatigueDuration;
}
