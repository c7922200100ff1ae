/*
 * Data holder for day-keyed overspeed totals and two Double ratios; every field is a boxed type,
 * so any may be null, and Lombok supplies accessors and equality.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class OrgOverSpeedStatisticDO {
    private Long day;
    private String dayStr;
    private Integer cntSum;
    private Integer cntMonitor;
    private Integer less20PerNum;
    private Integer cent20To50PerNum;
    private Integer over50PerCentNum;
    private Double yearRate;
    private Double ringRatio;
}
