/*
 * Carries one record's start and end times, locations, addresses, mileage, duration and oil wear,
 * with getters, setters, equals, hashCode and toString generated by Lombok @Data.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

@Data
public class TravelDetailInfoDTO {
    private String monitorId;
    private String startDateTime;
    private String endDateTime;
    private String monitorName;
    private Double accumulatedMile;
    private String duration;
    private Double totalMile;
    private String startLocation;
    private String startAddress;
    private String endLocation;
    private String endAddress;
    private Double totalOilWear;
}
