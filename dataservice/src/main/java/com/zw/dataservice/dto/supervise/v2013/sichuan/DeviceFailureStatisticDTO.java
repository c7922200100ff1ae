package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * @description: 设备异常统计
 */
@Data
public class DeviceFailureStatisticDTO {
    /** 监控对象id*/
    private String monitorId;
    /** 设备号*/
    private String deviceNum;
    /** 终端厂商*/
    private String terminalManufacturer;
    /** 所属组织*/
    private String orgName;
    /** 协议类型*/
    private String protocolType;
    /** 设备类型*/
    private String terminalType;
    /** 监控对象名称*/
    private String monitorName;
    /** 故障发生数*/
    private Integer failureNum;
}
