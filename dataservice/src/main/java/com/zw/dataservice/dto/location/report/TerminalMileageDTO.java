/*
 * Per-monitor mileage total, with travel, idle-speed and abnormal mileage kept as separate fields.
 */
package com.zw.dataservice.dto.location.report;

import lombok.Data;

@Data
public class TerminalMileageDTO {

    private String monitorId;
    private Double totalMile;
    private Double travelMile;
    private Double idleSpeedMile;
    private Double abnormalMile;

}
