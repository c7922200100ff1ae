/*
 * Carries one organization's overspeed figures for a single day: the total event count, the number
 * of vehicles involved, and nine counts that split events by how far the speed was exceeded
 * (within 20, 20 to 50, above 50) and how long it lasted (5 seconds, 10 seconds, longer).
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString.
 */
@Data
public class OrgOverSpeedStatisticInfoDO {
    /**
     * 组织ID
     */
    private byte[] orgId;
    /**
     * 统一社会信用代码
     */
    private String organizationId;
    /**
     * 超速发生的日期，记录到日
     */
    private Long day;
    /**
     * 组织名称
     */
    private String orgName;
    /**
     * 组织下当日超速发生的总次数
     */
    private Integer cntSum;
    /**
     * 组织下当日发生超速的车辆总数
     */
    private Integer carSum;
    /**
     * 时速在20以内超速时长在5秒为一条的超速数
     */
    private Integer cntP20T5;
    /**
     * 时速在20以内超速时长在10秒为一条的超速数
     */
    private Integer cntP20T10;
    /**
     * 时速在20以内超速持续时长大于10秒为一条的超速数
     */
    private Integer cntP20Tmax;
    /**
     * 时速在20到50之间超速时长在5秒为一条的超速数
     */
    private Integer cntP50T5;
    /**
     * 时速在20到50之间超速时长在10秒为一条的超速数
     */
    private Integer cntP50T10;
    /**
     * 时速在20到50之间超速持续时长大于10秒为一条的超速数
     */
    private Integer cntP50Tmax;
    /**
     * 时速在50以上超速时长在5秒为一条的超速数
     */
    private Integer cntPmax5;
    /**
     * 时速在50以上超速时长在10秒为一条的超速数
     */
    private Integer cntPmax10;
    /**
     * 时速在50以上超速持续时长大于10秒为一条的超速数
     */
    private Integer cntPmaxTmax;
}
