/*
 * Holds one monitored object's day, night, accumulated and total fatigue-driving counts for a
 * single day, with the labels shown beside them; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.monitor;

import lombok.Data;

@Data
public class MonitorFatigueDriveNumDTO {


    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 所属企业
     */
    private String organizationName;

    /**
     * 车牌颜色
     */
    private String plateColor;

    /**
     * 监控对象类型
     */
    private String objectType;

    /**
     * 日期
     */
    private String day;

    /**
     * The counts are boxed Integers, so an unset count is null, not zero.
     */
    private Integer accumulatedNum;

    private Integer dayNum;

    private Integer nightNum;

    private Integer totalNum;
}
