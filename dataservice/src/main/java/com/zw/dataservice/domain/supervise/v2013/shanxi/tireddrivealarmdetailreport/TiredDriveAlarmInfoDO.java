/*
 * Holds one fatigue-driving alarm record for the detail report. The monitor id appears twice, as
 * HBase row bytes and as a string, alongside the monitor and group names, the staff name, and the
 * alarm's start and end times, coordinates and addresses.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare monitorIdHbase by array content, not by
 * reference.
 */
@Data
public class TiredDriveAlarmInfoDO {
    /**
     * HBase中的监控对象id
     */
    private byte[] monitorIdHbase;
    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称，车牌号等
     */
    private String monitorName;

    /**
     * 分组名称
     */
    private String assignmentName;



    /**
     * 从业人员名称
     */
    private String professionalsName;



    /**
     * 报警起始时间
     */
    private Long alarmStartTime;

    /**
     * 报警结束时间
     */
    private Long alarmEndTime;

    /**
     * 起始gps坐标
     */
    private String alarmStartLocation;

    /**
     * 起始地址
     */
    private String alarmStartAddress;

    /**
     * 结束位置
     */
    private String alarmEndLocation;

    /**
     * 结束地址
     */
    private String alarmEndAddress;
}
