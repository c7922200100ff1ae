/*
 * Holds one day's overspeed figures: a total, counts in three bands and two Double rate fields,
 * with Lombok-generated accessors.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor;

import lombok.Data;

@Data
public class MonitorOverSpeedStatisticDTO {
    private String day;
    private Integer totalNum;
    private Integer less20PerNum;
    private Integer cent20To50PerNum;
    private Integer over50PerCentNum;
    private Double yearRate;
    private Double ringRatio;

}
