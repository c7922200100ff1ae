/*
 * Carries one record of travel time, mileage, oil wear and count, with Lombok-generated accessors.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

@Data
public class TravelMileInfoDTO {
    private String monitorId;
    private String monitorName;
    private Long travelTime;
    private Double mileage;
    private Double oilWear;
    private Integer travelNumber;
}
