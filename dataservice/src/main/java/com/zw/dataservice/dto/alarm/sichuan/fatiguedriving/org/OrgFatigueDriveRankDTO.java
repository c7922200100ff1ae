/*
 * Holds one ranking row for an organization on a given day: fatigue-driving vehicle and event
 * counts with day, night and accumulated splits. Lombok @Data supplies the getters, setters,
 * equals, hashCode and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org;

import lombok.Data;

/**
 * @desc: 疲劳驾驶实体类
 */
@Data
public class OrgFatigueDriveRankDTO {
    private String organizationId;

    /**
     * 年-月-日 (yyyy-mm-dd)
     */
    private String day;

    /**
     * 企业名称
     */
    private String organizationName;

    /**
     * 疲劳驾驶车辆数
     */
    private Integer monitorNum;

    /**
     * 疲劳驾驶总数
     */
    private Integer totalNum;

    /**
     * 昼间
     */
    private Integer dayNum;

    /**
     * 夜间
     */
    private Integer nightNum;

    /**
     * 累计
     */
    private Integer accumulatedNum;

    /**
     * 车辆平均疲劳时长
     */
    private String avgFatigueDuration;

    /**
     * Being a boxed Integer, the rank stays null until a caller assigns it.
     */
    private Integer rank;
}
