/*
 * Holds one alarm report record, combining daily counts and speed statistics with the start and
 * end details of an alarm; it only carries data and computes nothing.
 */
package com.zw.dataservice.domain.alarm;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; array fields are compared by
 * content, so monitorIdByte takes part in equality.
 */
@Data
public class AlarmInfoReportDO {

    /**
     * Kept beside monitorId as a separate field, and nothing here keeps the two in step.
     */
    private byte[] monitorIdByte;

    private String monitorId;

    /**
     * 报警当天时间(原始日期时间戳)
     */
    private Long day;

    private Integer alarmType;

    /**
     * 监控实体名称
     */
    private String monitorName;

    /**
     * 监控实体分组名称
     */
    private String groupName;

    private String employeeName;

    /**
     * 标志色
     */
    private String signColor;

    /**
     * 车辆类型
     */
    private String objectType;

    /**
     * 车辆报警数量
     */
    private Integer alarmNum;

    /**
     * 最小报警时速(单位:km/h)
     */
    private Double minSpeed;

    /**
     * 最大报警时速(单位:km/h)
     */
    private Double maxSpeed;

    /**
     * 总的报警时速(单位:km/h)
     */
    private Double totalSpeed;

    /**
     * 总报警次数
     */
    private Integer totalNum;

    /**
     *  开始时间
     */
    private Long startTime;

    /**
     * 开始位置经纬度
     */
    private String startLocation;

    /**
     * 开始地点
     */
    private String startAddress;

    /**
     * 开始时车辆速度
     */
    private Double startSpeed;

    /**
     * 报警结束时间
     */
    private Long endTime;

    /**
     * End-side counterpart of startLocation.
     */
    private String endLocation;

    private String endAddress;

    private Double endSpeed;

    /**
     * Stored as set, not derived here from startTime and endTime.
     */
    private Long duration;

    /**
     * 报警源
     */
    private String alarmSource;

    /**
     * 部标
     */
    private Integer partNum;

    /**
     * 沪标
     */
    private Integer globalNum;

    /**
     * 已处理
     */
    private Integer processedNum;
}
