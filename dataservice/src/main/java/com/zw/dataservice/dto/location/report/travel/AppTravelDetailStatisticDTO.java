/*
 * Lombok-generated accessors carry totals for mileage, oil wear, travel time and trip count.
 */
package com.zw.dataservice.dto.location.report.travel;

import java.util.List;

import lombok.Data;

@Data
public class AppTravelDetailStatisticDTO {
    private Double totalMileage;
    private Double totalOilWear;
    private Long totalTravelTime;
    private Integer totalTravelNumber;
    /**
     * Holds per-day mileage rows for monitors.
     */
    private List<AppTravelDetailDTO> mileageInfoList;
}
