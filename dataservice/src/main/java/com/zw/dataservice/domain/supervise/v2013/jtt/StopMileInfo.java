/*
 * Holds one monitored object's stop statistics at a given time, keeping GPS-derived and
 * sensor-derived duration, stop count and mileage side by side; Lombok @Data generates the
 * accessors.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

@Data
public class StopMileInfo {
    private byte[] monitorIdHbase;
    private String monitorId;
    private String monitorName;
    private String assignmentName;
    private String professionalsName;
    private Long time;
    /**
     * These counters start at zero, so a new record reads zero rather than null.
     */
    private Long gpsDuration = 0L;
    private Integer gpsStopNum = 0;
    private Double gpsStopMile = 0.0;
    private Long sensorDuration = 0L;
    private Integer sensorStopNum = 0;
    private Double sensorStopMile = 0.0;
    private String stopLocation;
    private String address;

}
