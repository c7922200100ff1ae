/*
 * Pairs one monitored object's day, night and accumulated totals with its per-day rows in
 * statisticInfo; Lombok @Data generates the accessors.
 */
package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor;

import java.util.List;

import lombok.Data;

@Data
public class MonitorFatigueDriveStatisticBO {

    private String monitorId;

    private Integer totalDayNum;

    private Integer totalNightNum;

    private Integer totalAccumulatedNum;

    private List<MonitorFatigueDriveStatisticDTO> statisticInfo;
}
