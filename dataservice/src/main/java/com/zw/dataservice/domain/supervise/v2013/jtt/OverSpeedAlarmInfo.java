/*
 * Lombok data holder for one over-speed alarm, recording its monitor, group and source, and the
 * time, date, location, address and speed at start and end.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

/**
 * 超速报警信息
 *
 */
@Data
public class OverSpeedAlarmInfo {
    private String monitorId;
    /**
     * The monitor id is kept both as a string and as raw bytes.
     */
    private byte[] monitorIdHbase;
    private String monitorName;
    private String assignmentName;
    private String alarmSource;
    private Long alarmStartTime;
    private String alarmStartDate;
    private String alarmStartLocation;
    private String alarmStartAddress;
    private Double alarmStartSpeed;
    private Long alarmEndTime;
    private String alarmEndDate;
    private String alarmEndLocation;
    private String alarmEndAddress;
    private Double alarmEndSpeed;
    private Long duration;
}
