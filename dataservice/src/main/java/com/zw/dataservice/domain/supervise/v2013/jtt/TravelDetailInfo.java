/*
 * Plain data holder for one monitor's travel summary: start and end times, addresses and
 * locations, oil wear, travel count, mileage and duration, with the numeric totals starting at
 * zero.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

@Data
public class TravelDetailInfo {
    private String monitorId;
    private byte[] monitorIdHbase;
    private String monitorName;
    private String startDateTime;
    private String endDateTime;
    private Double oilWear = 0.0;
    private Integer travelNum = 0;
    private String startAddress;
    private String endAddress;
    private double totalMileage = 0.0;
    private Double accumulatedMile;
    private String startLocation;
    private String endLocation;
    private Long duration = 0L;

}
