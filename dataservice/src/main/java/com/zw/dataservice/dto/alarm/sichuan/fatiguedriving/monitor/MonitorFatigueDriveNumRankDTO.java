/*
 * Carries one monitored object's fatigue-driving counts with its rank position and average fatigue
 * duration, for ranked output; Lombok @Data supplies accessors, equality and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor;

import lombok.Data;

@Data
public class MonitorFatigueDriveNumRankDTO {

    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    private String day;

    private String organizationName;

    /**
     * 车牌颜色
     */
    private String plateColor;


    /**
     * 监控对象类型
     */
    private String objectType;

    private  Integer dayNum;

    private  Integer nightNum;

    private  Integer accumulatedNum;

    private Integer totalNum;

    private Integer rank;

    /**
     * Stored as a String, so the duration must be formatted before it is set.
     */
    private String avgFatigueDuration;
}
