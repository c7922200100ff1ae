/*
 * Plain data holder for one monitor's overspeed statistics row, carrying identifier and day values
 * beside their string forms and a set of counts.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class MonitorOverSpeedListDO {
    /**
     * Nothing here keeps this byte form in step with monitorIdStr.
     */
    private byte[] monitorId;
    private String monitorIdStr;
    private Long day;
    private String dayStr;
    private String orgName;
    private String monitorName;
    private String plateColor;
    private String vehicleType;
    private Integer cntSum;
    private Integer cntP20T5;
    private Integer cntP20T10;
    private Integer cntP20Tmax;
    private Integer cntP50T5;
    private Integer cntP50T10;
    private Integer cntP50Tmax;
    private Integer cntPmax5;
    private Integer cntPmax10;
    private Integer cntPmaxTmax;
    private Integer rank;
}
