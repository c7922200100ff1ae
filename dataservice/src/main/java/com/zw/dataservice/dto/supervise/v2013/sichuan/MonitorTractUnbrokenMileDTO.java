/*
 * One row of a continuous-mileage report: the monitored object and its organization, where and
 * when the stretch started and ended, its continuous mileage and total mileage.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

@Data
public class MonitorTractUnbrokenMileDTO {
    private String monitorId;
    private String monitorName;
    private String plateColor;
    private String vehicleType;
    private String orgName;
    private String mileStartTime;
    private String mileStartAddress;
    private String mileEndTime;
    private String mileEndAddress;
    private Double continuousMile;
    private Double totalMile;
}
