/*
 * Lombok-generated accessors wrap a monitor id, a day value and mileage.
 */
package com.zw.dataservice.dto.location.report.travel;

import lombok.Data;

@Data
public class AppTravelDetailDTO {
    private String monitorId;
    private Long day;
    private Double mileage;
}
