/*
 * Carries one vehicle's monthly track completeness for output, with the daily rates as an array
 * instead of one field per day.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * 车辆月度轨迹完整率
 */
@Data
public class MonitorMonthTrackUnbrokenRateDTO {
    /**
     * Text id, unlike the byte array in the DO.
     */
    private String monitorId;
    private String monitorName;
    private String plateColor;
    private String vehicleType;
    private String orgName;
    /**
     * 每日轨迹完整率
     */
    private Double[] monthDayData;
    /**
     * 整月轨迹完整率
     */
    private Double total;
}
