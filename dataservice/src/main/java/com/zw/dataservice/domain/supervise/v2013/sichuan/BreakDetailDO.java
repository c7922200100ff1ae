/*
 * Holds one row of a disconnection report for a monitored object: its id as raw bytes and as a
 * string, its name, plate color, type and department, and when and where it went silent and came
 * back online.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import java.io.Serializable;

import lombok.Data;

/**
 * 断开详情表DO
 * */
@Data
public class BreakDetailDO implements Serializable {

    /**
     * 静默下线时间
     */
    private Long startTime;
    /**
     * 监控对象Id字符串
     */
    private String monitorIdStr;
    /**
     * 监控对象Id(原始byte数组数据)
     */
    private byte[] monitorId;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 车牌颜色
     */
    private Integer plateColor;
    /**
     * 监控对象类型
     */
    private String monitorType;
    /**
     * 所属部门
     */
    private String groupName;
    /**
     * 断开时长
     */
    private Long interruptTime;
    /**
     * 上线时间
     */
    private Long endTime;
    /**
     * 静默时位置
     */
    private String startLocation;
    /**
     * Stored separately from startLocation; nothing in this class derives one from the other.
     */
    private String startAddress;
    /**
     * 上线时位置
     */
    private String endLocation;
    /**
     * Counterpart of startAddress for the point where the object came back online.
     */
    private String endAddress;
}
