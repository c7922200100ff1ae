/*
 * The same mileage breakdown, keyed by a day value instead of a monitor ID.
 */
package com.zw.dataservice.dto.location.report;

import lombok.Data;

@Data
public class TerminalMileageDetailDTO {

    private Long day;
    private Double totalMile;
    private Double travelMile;
    private Double idleSpeedMile;
    private Double abnormalMile;

}
