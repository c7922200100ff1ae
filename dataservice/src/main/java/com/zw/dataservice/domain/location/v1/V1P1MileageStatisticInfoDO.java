/*
 * Serializable data holder for a mileage statistic record; Lombok's @Data generates its getters,
 * setters, equals, hashCode and toString, so the class holds no logic of its own.
 */
package com.zw.dataservice.domain.location.v1;

import java.io.Serializable;

import lombok.Data;

@Data
public class V1P1MileageStatisticInfoDO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Lombok's generated equals and hashCode compare this array by its contents, not by reference.
     */
    private byte[] monitorId;
    private String monitorIdStr;
    private Double mileage;
    private Integer sensorFlag;
    private Long day;
    private String dayStr;
    private Double gpsMile;
    private Long startTime;
    private String startTimeStr;
    private String startLon;
    private String startLat;
    private Long endTime;
    private String endTimeStr;
    private String endLon;
    private String endLat;

}
