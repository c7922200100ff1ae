/*
 * Holds one abnormal-movement alarm record for a monitored object: who and what it concerns, and
 * when and where the alarm started and ended. Lombok generates getters and setters per field, plus
 * equals, hashCode and toString over all fields, so monitorIdHbase is compared by array content.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.beforedawnreport;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 异常移动报警
 */
@EqualsAndHashCode
@ToString
public class SxExceptionMoveAlarmInfo {

    @Getter
    @Setter
    private String monitorId;//监控对象ID

    /**
     * Kept alongside monitorId with nothing in this class keeping the two in step, so callers must
     * set both.
     */
    @Getter
    @Setter
    private byte[] monitorIdHbase;//监控对象id字节数组

    @Getter
    @Setter
    private String monitorName;//监控对象名称

    @Getter
    @Setter
    private String assignmentName;//作业单位名称

    @Getter
    @Setter
    private String professionalsName;//从业人员

    @Getter
    @Setter
    private Long alarmStartTime;//报警开始时间

    @Getter
    @Setter
    private Long alarmEndTime;//报警结束时间

    /**
     * Stored as given rather than computed from the start and end times, which are never checked
     * against it.
     */
    @Getter
    @Setter
    private Long durationTime;//报警持续时间

    @Getter
    @Setter
    private String alarmStartLocation;//报警开始经纬度

    @Getter
    @Setter
    private String alarmStartAddress;//报警开始地址

    @Getter
    @Setter
    private String alarmEndLocation;//报警结束经纬度

    @Getter
    @Setter
    private String alarmEndAddress;//报警结束地址

}
