package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * OBD趟次原始数据（由定位数据中的趟次JSON解析）
 */
@Data
public class ObdTripRawDataInfo {

    /**
     * 车辆id
     */
    private String vehicleId;

    /**
     * 定位时间
     */
    private Long vtime;

    /**
     * 趟次编号
     */
    private Long hodometerNumber;

    /**
     * 趟次阶段（1 开始 2 结束）
     */
    private Integer hodometerphase;

    /**
     * 趟开始时间（yyMMddHHmmss）
     */
    private String startTime;

    /**
     * 趟时长（秒）
     */
    private Integer hodometerDuration;

    /**
     * 行驶时长（秒）
     */
    private Integer runDuration;

    /**
     * 行驶里程
     */
    private Double runMileage;

    /**
     * 怠速次数
     */
    private Integer idlingCount;

    /**
     * 怠速时长（秒）
     */
    private Integer idlingTime;

    /**
     * 总油耗
     */
    private Double allOilMouse;

    /**
     * 行驶油耗
     */
    private Double runOilMouse;

    /**
     * 怠速油耗
     */
    private Double idlingOilMouse;

    /**
     * 急加速次数
     */
    private Integer speedUpCount;

    /**
     * 急减速次数
     */
    private Integer speedCutCount;

    /**
     * 急转弯次数
     */
    private Integer wheelCount;

    /**
     * 刹车次数
     */
    private Integer brakeCount;

    /**
     * 离合次数
     */
    private Integer clutchCount;
}
