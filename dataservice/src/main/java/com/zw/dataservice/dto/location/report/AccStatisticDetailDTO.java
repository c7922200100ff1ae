package com.zw.dataservice.dto.location.report;

import lombok.Data;

/**
 * ACC开关详细信息，由 AccStatisticDetailDO 映射而来
 */
@Data
public class AccStatisticDetailDTO {

    // 监控对象id
    private String monitorId;

    // 监控对象名称
    private String monitorName;

    // 开始时间
    private String openTime;

    // 结束时间
    private String closeTime;

    // 发动机工作时长（时分秒）
    private String duration;

    // 里程
    private Double mile;

    // 开启经度
    private Double openLongitude;

    // 开启纬度
    private Double openLatitude;

    // 结束经度
    private Double closeLongitude;

    // 结束纬度
    private Double closeLatitude;

    // 开启位置描述
    private String openLocation;

    // 结束位置描述
    private String closeLocation;

    // 开启经纬度坐标（经度,纬度）
    private String openCoordinate;

    // 结束经纬度坐标（经度,纬度）
    private String closeCoordinate;
}
