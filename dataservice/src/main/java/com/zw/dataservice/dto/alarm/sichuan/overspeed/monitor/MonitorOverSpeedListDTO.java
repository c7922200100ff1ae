/*
 * Holds one row of a per-monitor daily overspeed report: identifying text fields, then counts
 * split by percentage band and duration band, and a total.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor;

import lombok.Data;

@Data
public class MonitorOverSpeedListDTO {
    private String monitorId;
    private String day;
    private String monitorName;
    private String organizationName;
    private String plateColor;
    private String objectType;
    /**
     * Nine boxed Integer counts follow, one for each of three percentage bands crossed with three
     * duration bands; each stays null until set.
     */
    private Integer less20PerUnder5min;
    private Integer less20Per5To10min;
    private Integer less20PerOver10min;
    private Integer cent20To50PerUnder5min;
    private Integer cent20To50Per5To10min;
    private Integer cent20To50PerOver10min;
    private Integer over50PerUnder5min;
    private Integer over50Per5To10min;
    private Integer over50PerOver10min;
    private Integer totalNum;

}
