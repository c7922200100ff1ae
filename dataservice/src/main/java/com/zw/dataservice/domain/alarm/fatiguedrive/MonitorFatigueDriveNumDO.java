/*
 * Holds one monitor's fatigue-driving alarm counts for a day: its organization and vehicle
 * details, total, daytime and night-time alarm counts, rank and fatigue durations. Lombok's @Data
 * generates the accessors, except the hand-written getter for tireTime.
 */
package com.zw.dataservice.domain.alarm.fatiguedrive;

import java.util.Objects;

import lombok.Data;

/**
 * 疲劳驾驶告警次数
 */
@Data
public class MonitorFatigueDriveNumDO {
    // 企业
    private byte[] orgId;

    // uuid
    private String organizationId;

    // 日期
    private Long day;

    private String dayStr;

    // 车辆 uuid
    private byte[] monitorId;

    private String monitorIdStr;

    // 车牌
    private String monitorName;

    private String orgName;

    //车牌颜色

    private String plateColor;
    //车辆类型

    private String vehicleType;
    // 疲劳告警总数
    private Integer cntSum;

    // 疲劳告警总数(白天)
    private Integer cntDay;

    // 疲劳告警总数(夜晚)
    private Integer cntNight;

    // 当天有效行驶次数
    private Integer cntAcc;

    // 排名
    private Integer rank;

    // 疲劳驾驶时长，为空时取 0
    private Long tireTime;

    //平均疲劳驾驶时长
    private String avgFatigueDuration;

    /**
     * Replaces the Lombok getter so that a null tireTime reads as 0L and callers can do arithmetic
     * without null checks. For example, null gives 0 and 3600 gives 3600.
     */
    public Long getTireTime() {
        return Objects.isNull(tireTime) ? 0L : tireTime;
    }
}
