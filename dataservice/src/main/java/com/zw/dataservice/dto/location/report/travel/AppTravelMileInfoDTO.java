/*
 * Lombok-generated accessors pair one monitor id with its mileage.
 */
package com.zw.dataservice.dto.location.report.travel;

import lombok.Data;

@Data
public class AppTravelMileInfoDTO {
    private String monitorId;
    private Double mileage;
}
