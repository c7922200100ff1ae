package com.zw.dataservice.domain.location.history;

import java.io.Serializable;

import lombok.Data;

/**
 * 离线里程日统计
 */
@Data
public class MileageStatisticInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] monitorId; // 监控对象id
    private Double mileage; // 里程
    private Integer sensorFlag; // 里程传感器标识
    private Long day; // 日期
    private Double gpsMile; // GPS里程
    private Long startTime; // 开始时间
    private String startLon; // 开始经度
    private String startLat; // 开始纬度
    private Long endTime; // 结束时间
    private String endLon; // 结束经度
    private String endLat; // 结束纬度
}
