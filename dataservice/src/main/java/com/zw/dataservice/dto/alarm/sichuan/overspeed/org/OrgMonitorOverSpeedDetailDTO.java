/*
 * Holds one monitor's identity and nine counts, named by speed-excess band and duration, plus a
 * total; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.org;

import lombok.Data;

@Data
public class OrgMonitorOverSpeedDetailDTO {
    private String monitorId;
    private String monitorName;
    private String plateColor;
    private String objectType;
    /**
     * Counts are boxed Integers, so they stay null, not zero, until set.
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
