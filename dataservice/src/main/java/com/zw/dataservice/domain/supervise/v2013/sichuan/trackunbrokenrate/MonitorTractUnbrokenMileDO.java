/*
 * Carries one monitor's driving segment for a track-completeness mileage report: start and end
 * times and locations, plus the total and full-track mileage; Lombok @Data supplies its accessors
 * and value methods.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate;

import lombok.Data;

@Data
public class MonitorTractUnbrokenMileDO {

    /**
     * Raw byte identifier; Lombok's generated equals and hashCode use array contents, not
     * references.
     */
    private byte[] monitorId;                   //车辆Id
    private String monitorName;                 //车牌号
    private String plateColor;                  //车牌颜色
    private String vehicleType;                 //车辆类型
    private String orgName;                     //所属单位
    private Long startTime;                     //行驶开始时间
    private String startLocation;               //开始定位信息
    private Long endTime;                       //行驶结束时间
    private String endLocation;                 //行驶结束定位信息
    private Double trackTotalMile;              //行驶总里程
    private Double trackTotalMileFull;          //行驶满轨里程
}
