/*
 * Carries one report row in which mileage, duration and count each appear twice, once for device
 * and once for sensor values, with Lombok-generated accessors.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

@Data
public class TravelDistanceReportDTO {
    private String monitorId;
    private String monitorName;
    private String signColor;
    private Double oilWear;
    private String groupName;
    private String assignmentName;
    private String objectType;
    private Double deviceMile;
    private Double sensorMile;
    /**
     * Boxed types here and below stay null when unset, not zero.
     */
    private Long deviceDuration;
    private Long sensorDuration;
    private Integer deviceTravelNum;
    private Integer sensorTravelNum;
}
