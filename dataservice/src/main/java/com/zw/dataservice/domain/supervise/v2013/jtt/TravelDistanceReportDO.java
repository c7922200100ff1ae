/*
 * Holds one monitored object's travel figures for a day as a mutable record, pairing device
 * mileage, duration and trip counts with sensor counterparts plus fuel use, and has no logic of
 * its own.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, and compares the byte-array field by
 * content.
 */
@Data
public class TravelDistanceReportDO {
    private byte[]  monitorIdHbase;
    private  String  monitorId; //车辆名称/监控对象ID
    private  Long    day;       //当天凌晨
    private  String  monitorName; //监控对象名称
    private  String  signColor; //标识颜色
    private  String  groupName; //车组名称
    private  String  assignmentName; //车组名称
    private  String  objectType; //监控对象类别
    private Double deviceMile; //行驶里程(有传感器)
    private Double sensorMile; //传感器精准里程(有传感器)
    private Long deviceDuration; //行驶时长(有传感器)
    private Long sensorDuration; //传感时长(有传感器)
    private Integer deviceTravelNum;  //行驶次数（有传感器）
    private Integer sensorTravelNum;  //传感器精准行驶次数（有传感器）
    private Double oilWear;  //耗油量（有传感器）


}
