/*
 * Groups three band totals with a list of per-day statistic entries; Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor;

import java.util.List;

import lombok.Data;

@Data
public class MonitorOverSpeedStatisticBO {

    private Integer totalLess20Per;
    private Integer totalCent20To50PerNum;
    private Integer totalOver50PerCentNum;
    private List<MonitorOverSpeedStatisticDTO> statisticInfo;
}
