/*
 * Per-day device failure row for one monitored object, carrying the monitor ID both as raw bytes
 * and as a string, with terminal, organisation and mileage details.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

/**
 * For the byte[] monitorId, Lombok's generated equals and hashCode compare array contents through
 * Arrays, not references.
 */
@Data
public class DeviceFailureStatisticDO
{
    /**
     * 监控对象ID
     */
    private byte[] monitorId;
    /**
     * 监控对象ID
     */
    private String monitorIdStr;
    /**
     * 所属月份天
     */
    private Long day;
    /**
     * 终端逻辑ID
     */
    private String deviceNumber;
    /**
     * 终端生产商
     */
    private String terminalManufacturer;
    /**
     * 所属组织机构
     */
    private String orgName;
    /**
     * 协议类型
     */
    private Integer protocolType;
    /**
     * 终端类型
     */
    private String terminalType;
    /**
     * 监控对象名
     */
    private String monitorName;
    /**
     * 行驶总里程
     */
    private Double drivingMileage;
    /**
     * 故障次数
     */
    private Integer failureNum;
}
