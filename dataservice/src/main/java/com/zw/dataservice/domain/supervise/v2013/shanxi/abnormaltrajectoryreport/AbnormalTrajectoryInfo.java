/*
 * Lombok-generated accessors carry one row describing a stretch where a monitored vehicle's
 * position reports were missing, with its times, lost count, completeness and endpoint locations.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.abnormaltrajectoryreport;

import lombok.Data;

@Data
public class AbnormalTrajectoryInfo {

    /**
     * The ID is a plain string here, unlike the byte-array IDs in the query filter.
     */
    private String monitorId;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 所属分组
     */
    private String assignmentName;
    /**
     * 车辆类型
     */
    private String objectType;
    /**
     * 开始时间
     */
    private Long lostStartTime;
    /**
     * 结束时间
     */
    private Long lostEndTime;
    /**
     * 连续丢失位置信息次数
     */
    private int lostCount;

    /**
     * 完整率
     */
    private String completeRate;
    /**
     * 连续丢失位置数据开始位置
     */
    private String lostStartLocation;
    /**
     * 连续丢失位置数据结束位置
     */
    private String lostEndLocation;

}
