package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * OBD趟次统计信息
 */
@Data
public class ObdStatistics {

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 趟开始时间
     */
    private String tripStartTime;

    /**
     * long类型趟开始时间
     */
    private Long tripStartTimeL;

    /**
     * 趟结束时间
     */
    private String tripEndTime;

    /**
     * 趟时长
     */
    private String tripDuration;

    /**
     * 行驶时长
     */
    private String drivingDuration;

    /**
     * 行驶里程
     */
    private String drivingMileage;

    /**
     * 怠速次数
     */
    private Integer idlingNumber;

    /**
     * 怠速时长
     */
    private String idlingDuration;

    /**
     * 总油耗
     */
    private String totalOilConsumption;

    /**
     * 行驶油耗
     */
    private String drivingOilConsumption;

    /**
     * 百公里油耗(升)
     */
    private String driving100KmOilConsumption;

    /**
     * 怠速油耗
     */
    private String idlingOilConsumption;

    /**
     * 怠速每小时油耗(升)
     */
    private String idlingHourOilConsumption;

    /**
     * 急加速次数
     */
    private Integer rapidAccelerationNumber;

    /**
     * 急减速次数
     */
    private Integer rapidDecelerationNumber;

    /**
     * 急转弯次数
     */
    private Integer sharpTurnNumber;

    /**
     * 刹车次数
     */
    private Integer brakeNumber;

    /**
     * 离合次数
     */
    private Integer clutchNumber;
}
