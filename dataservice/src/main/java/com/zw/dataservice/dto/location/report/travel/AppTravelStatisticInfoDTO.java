/*
 * Lombok-generated accessors carry total, maximum and minimum mileage with their matching monitor
 * ids.
 */
package com.zw.dataservice.dto.location.report.travel;

import java.util.List;

import lombok.Data;

@Data
public class AppTravelStatisticInfoDTO {
    private Double totalMileage;
    private Double maxMileage;
    private String maxMileageMonitorIds;
    private Double minMileage;
    private String minMileageMonitorIds;
    /**
     * The wildcard leaves the element type open.
     */
    private List<?> mileageInfoList;
}
