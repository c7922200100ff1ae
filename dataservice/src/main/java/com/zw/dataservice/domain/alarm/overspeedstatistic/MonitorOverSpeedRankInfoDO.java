/*
 * Holds one monitor's overspeed ranking row: identifying and display fields, a day, a summed count
 * with its rank, and several bucketed counts; Lombok @Data supplies accessors.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

import lombok.Data;

@Data
public class MonitorOverSpeedRankInfoDO {
    /**
     * Nothing here converts between this byte array and monitorIdStr, so each must be set
     * separately.
     */
    private byte[] monitorId;
    private String monitorIdStr;
    private String monitorName;
    private String orgName;
    private String plateColor;
    private String vehicleType;
    /**
     * day and dayStr are likewise independent fields.
     */
    private Long day;
    private String dayStr;
    private Integer cntSum;
    private Integer rank;
    private Integer cntP20T5;
    private Integer cntP20T10;
    private Integer cntP20Tmax;
    private Integer cntP50T5;
    private Integer cntP50T10;
    private Integer cntP50Tmax;
    private Integer cntPmax5;
    private Integer cntPmax10;
    private Integer cntPmaxTmax;
    private Integer less20PerNum;
    private Integer cent20To50PerNum;
    private Integer over50PerCentNum;

}
