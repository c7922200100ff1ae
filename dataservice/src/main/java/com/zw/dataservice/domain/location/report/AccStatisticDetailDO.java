package com.zw.dataservice.domain.location.report;

import lombok.Data;

@Data
public class AccStatisticDetailDO {

    // 车辆id 车辆hiberId字节
    private byte[] monitorIdByte;

    // 车辆id 车辆id字符
    private String monitorId;

    // 监控对象名称
    private String monitorName;

    // 开始时间
    private Long openTime;

    // 结束时间
    private Long closeTime;

    // 发动机工作时长, 单位秒
    private Long duration;

    // 里程
    private Double mile;

    // 开启经度GCJ-02地图坐标系(火星坐标系)
    private Double openLongitude;

    // 开启纬度GCJ-02地图坐标系(火星坐标系)
    private Double openLatitude;

    // 结束经度GCJ-02地图坐标系(火星坐标系)
    private Double closeLongitude;

    // 结束纬度GCJ-02地图坐标系(火星坐标系)
    private Double closeLatitude;

    // 开启位置描述
    private String openLocation;

    // 结束位置描述
    private String closeLocation;
}
