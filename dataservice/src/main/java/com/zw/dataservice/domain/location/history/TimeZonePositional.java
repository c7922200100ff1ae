package com.zw.dataservice.domain.location.history;

import lombok.Data;

/**
 * 时段区域查询到的监控对象定位
 */
@Data
public class TimeZonePositional {

    /**
     * 监控对象id(字节)
     */
    private byte[] vehicleId;

    /**
     * 监控对象id
     */
    private String vehicleIdStr;

    /**
     * 监控对象名称
     */
    private String monitorNumber;

    /**
     * 区域
     */
    private String areaName;

    /**
     * 查询时段开始时间
     */
    private String startTimeFormat;

    /**
     * 查询时段结束时间
     */
    private String endTimeFormat;
}
