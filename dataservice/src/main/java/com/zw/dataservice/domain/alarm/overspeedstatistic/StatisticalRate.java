/*
 * Pairs two nullable Double rates, yearRate and ringRatio, with Lombok-generated accessors.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

import lombok.Data;

@Data
public class StatisticalRate {
    private Double yearRate;
    private Double ringRatio;
}
