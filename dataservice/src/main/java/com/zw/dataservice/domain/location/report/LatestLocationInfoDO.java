package com.zw.dataservice.domain.location.report;

import lombok.Data;

/**
 * 监控对象最新位置信息
 */
@Data
public class LatestLocationInfoDO {
    private byte[] monitorIdHbase; // 监控对象id(字节)
    private String monitorId; // 监控对象id
    private String monitorName; // 监控对象名称
    private String groupName; // 分组名称
    private Long time; // 定位时间
    private String status; // 状态
    private Integer accStatus; // ACC状态
    private Integer isOnline; // 是否在线：1 在线 2 离线
    private String speed; // 速度
    private String longitude; // 经度
    private String latitude; // 纬度
    private String address; // 地址
}
