package com.zw.dataservice.domain.supervise.v2013.shanxi.locationqualifiedratereport;

import lombok.Data;

/**
 * 监控对象定位信息
 */
@Data
public class LocationQualifiedInfo {

    /**
     * 监控对象ID(HBase原始byte数组)
     */
    private byte[] monitorIdHbase;
    /**
     * 监控对象ID
     */
    private String monitorId;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 所属分组
     */
    private String assignmentName;
    /**
     * 车辆类型
     */
    private String objectType;
    /**
     * 定位时间
     */
    private Long time;
    /**
     * 上传时间
     */
    private String uploadTime;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 高度
     */
    private String height;
    /**
     * 速度
     */
    private String speed;
    /**
     * 方向
     */
    private String angle;
}
