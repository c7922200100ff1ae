/*
 * Adds a vehicle's identity and report columns to the shared monthly rate holder. Equals and
 * hashCode also compare the inherited month, daily and total values.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 车辆月度轨迹完整率
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MonitorMonthTrackUnbrokenRateDO extends MonthTrackUnbrokenRateDO {

    /**
     * Raw byte id; Lombok compares array fields by content.
     */
    private byte[] monitorId;                   //车辆Id
    private String monitorName;                 //车牌号
    private String plateColor;                  //车牌颜色
    private String vehicleType;                 //车辆类型
    private String orgName;                     //所属单位
}
