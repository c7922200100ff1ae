package com.zw.dataservice.dto.adas.devicerepair;

import lombok.Data;

/**
 * 车辆设备实时运行状态
 */
@Data
public class VehicleDeviceRunStatusDTO {

    /**
     * 分组id
     */
    private String groupId;

    /**
     * 上传时间 yyyyMMddHHmmss
     */
    private String time;

    /**
     * 数据来源
     */
    private Integer dataSource;

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 分组名称
     */
    private String assignmentName;

    /**
     * 企业名称
     */
    private String groupName;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 原始经度
     */
    private String originalLongitude;

    /**
     * 原始纬度
     */
    private String originalLatitude;

    /**
     * 高程
     */
    private Integer altitude;

    /**
     * 速度
     */
    private Double speed;

    /**
     * 方向
     */
    private Integer direction;

    /**
     * 车速
     */
    private Double vehicleSpeed;

    /**
     * X轴加速度
     */
    private Double axisAccelerationX;

    /**
     * Y轴加速度
     */
    private Double axisAccelerationY;

    /**
     * Z轴加速度
     */
    private Double axisAccelerationZ;

    /**
     * X轴角速度
     */
    private Double axisAngularX;

    /**
     * Y轴角速度
     */
    private Double axisAngularY;

    /**
     * Z轴角速度
     */
    private Double axisAngularZ;

    /**
     * 刹车状态
     */
    private Integer brakingStatus;

    /**
     * 转向灯状态
     */
    private Integer turnSignalStatus;

    /**
     * 远光灯状态
     */
    private Integer highBeamStatus;

    /**
     * 近光灯状态
     */
    private Integer lowBeamStatus;

    /**
     * OBD速度
     */
    private Double obdSpeed;

    /**
     * 档位状态
     */
    private Integer gearStatus;

    /**
     * 加速踏板行程值
     */
    private Integer acceleratorPedalValue;

    /**
     * 制动踏板行程值
     */
    private Integer brakePedalValue;

    /**
     * 发动机转速
     */
    private Integer engineSpeed;

    /**
     * 方向盘角度
     */
    private Integer steeringWheelAngle;

    /**
     * 空调状态
     */
    private Integer airStatus;

    /**
     * 加热器状态
     */
    private Integer heaterStatus;

    /**
     * 离合器状态
     */
    private Integer clutchStatus;

    /**
     * ABS状态
     */
    private Integer absStatus;

    /**
     * 示廓灯状态
     */
    private Integer clearanceLampStatus;

    /**
     * 主电源状态
     */
    private Integer powerStatus;

    /**
     * 备用电池状态
     */
    private Integer spareBatteryStatus;

    /**
     * GPS状态
     */
    private Integer gpsStatus;

    /**
     * TTS状态
     */
    private Integer ttsStatus;

    /**
     * 存储器状态
     */
    private Integer memoryStatus;

    /**
     * 备用存储器状态
     */
    private Integer spareMemoryStatus;

    /**
     * 位置
     */
    private String address;
}
