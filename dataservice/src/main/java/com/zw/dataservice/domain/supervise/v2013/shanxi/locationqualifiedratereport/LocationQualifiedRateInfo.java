/*
 * Carries one monitored object's row in a company's location-data qualified-rate report; Lombok
 * supplies accessors, equality and toString.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 单个企业定位数据合格率情况
 */
@EqualsAndHashCode
@ToString
public class LocationQualifiedRateInfo {

    @Getter
    @Setter
    private String monitorId;//监控对象ID

    @Getter
    @Setter
    private String monitorName;//监控对象名称

    @Getter
    @Setter
    private String assignmentName;//作业单位名称

    @Getter
    @Setter
    private String objectType;//监控对象类型

    @Getter
    @Setter
    private Integer unqualifiedCount;//不合格数

    @Getter
    @Setter
    private Integer totalCount;//总数

    /**
     * Set by callers rather than derived here, so nothing ties it to unqualifiedCount and
     * totalCount; like them, it stays null until set.
     */
    @Getter
    @Setter
    private Double qualifiedRate;//合格率

}
