package com.zw.dataservice.dto.location.report;

import lombok.Data;

/**
 * 车辆最新位置信息
 */
@Data
public class LatestLocationInfoDTO {

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称（车牌号）
     */
    private String monitorName;

    /**
     * 分组名称
     */
    private String groupName;

    /**
     * 定位时间（秒）
     */
    private Long time;

    /**
     * ACC状态
     */
    private Integer accStatus;

    /**
     * 是否在线（1 在线 2 离线）
     */
    private Integer isOnline;

    /**
     * 速度
     */
    private String speed;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 地址
     */
    private String address;
}
