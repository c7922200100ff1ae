/*
 * Holds one day's statistics for one monitor: identity and group fields, status codes, and figures
 * for track mileage, positioning, drift, overspeed and fatigue, with no behavior of its own.
 */
package com.zw.dataservice.domain.location.report.vehicleinfostatistic;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; the two byte array fields are
 * compared by content.
 */
@Data
public class MonitorInfoStatsDayDO {

    /**
     * Identifier kept as raw bytes, like groupId.
     */
    private byte[] monitorId;
    /**时间*/
    private Long day;
    private String monitorName;
    /**车牌颜色*/
    private Integer plateColor;
    /**车组名称*/
    private String groupName;
    /**车组ID*/
    private byte[] groupId;
    /**接入状态*/
    private Integer accessStatus;
    /**运营方式*/
    private Integer operation;
    /**上线状态*/
    private Integer uplineStatus;
    /**轨迹总里程*/
    private Double trackTotalMile;
    /**轨迹满格里程*/
    private Double trackTotalMileFull;
    /**轨迹满格率*/
    private Double trackFullRate;
    /**定位总数*/
    private Integer positionalNum;
    /**定位有效数*/
    private Integer positionalPassNum;
    /**定位有效率*/
    private Double positionalPassRate;
    /**飘移数*/
    private Integer driftNum;
    /**超速数*/
    private Integer overSpeedNum;
    /**疲劳时长*/
    private Long fatigueDuration;

}
