/*
 * Holds one over-speed alarm as plain data: when and where it started and ended, with coordinates
 * and speed at each end, plus a duration. Times, addresses and coordinates are kept as strings, so
 * the class does no parsing or checking.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

/**
 * Lombok writes the getters, setters, equals, hashCode and toString from these fields. Speeds and
 * duration are boxed types, so they stay null until set.
 */
@Data
public class OverSpeedAlarmInfoDTO {
    /**
     * 车牌号
     */
    private String monitorName;

    /**
     * 部门
     */
    private String assignmentName;

    /**
     * 报警来源
     */
    private String alarmSource;

    /**
     * 报警开始时间
     */
    private String alarmStartTime;

    /**
     * 报警开始地点
     */
    private String alarmStartAddress;

    /**
     * 报警开始坐标
     */
    private String alarmStartLocation;

    /**
     * 报警开始车速
     */
    private Double alarmStartSpeed;

    /**
     * 报警结束时间
     */
    private String alarmEndTime;

    /**
     * 报警结束地点
     */
    private String alarmEndAddress;

    /**
     * 报警结束坐标
     */
    private String alarmEndLocation;

    /**
     * 报警结束车速
     */
    private Double alarmEndSpeed;

    /**
     * 持续时长
     */
    private Long duration;

}
