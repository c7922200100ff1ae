package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

@Data
public class TravelDetailReportDO {
    private byte[] monitorIdHbase;
    private String  monitorId; //车辆名称/监控对象ID
    private Long    day;       //当天凌晨
    private String  startDateTime; //进入时间
    private String  endDateTime; //离开时间
    private String  monitorName; //监控对象名称
    private Double  accumulatedMile; //累计里程
    private Long travelNum;  //行驶次数
    private String duration; //行驶时间
    private Double totalMile; //总里程
    private String startLocation; //起始位置
    private String endLocation; //结束位置
    private Double totalOilWear; //总耗油量
    private Integer sensorFlag; //有无传感器

}
