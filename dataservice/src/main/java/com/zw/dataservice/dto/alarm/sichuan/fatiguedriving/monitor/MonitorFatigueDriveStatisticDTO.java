/*
 * Holds one day's fatigue-driving counts with yearRate and ringRatio; all are boxed types and stay
 * null until set.
 */
package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor;

import lombok.Data;

@Data
public class MonitorFatigueDriveStatisticDTO {

    private String day;

    private Integer accumulatedNum;

    private Integer dayNum;

    private Integer nightNum;

    private  Integer totalNum;

    private  Double yearRate;

    private  Double ringRatio;
}
