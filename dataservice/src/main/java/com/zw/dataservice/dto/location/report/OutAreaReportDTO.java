/*
 * Lombok-generated accessors hold one monitor's out-of-area time and duration.
 */
package com.zw.dataservice.dto.location.report;

import lombok.Data;

@Data
public class OutAreaReportDTO {

    private String monitorId;
    private Long outTime;
    private Integer outDuration;

}
