package com.zw.dataservice.domain.location.report;

import lombok.Data;

/**
 * 油量里程统计
 */
@Data
public class OilMassMile {
    private byte[] monitorId; // 监控对象id(字节)
    private String monitorStrId; // 监控对象id
    private String monitorName; // 监控对象名称
    private String groupName; // 组织名称
    private Double gpsMile; // 里程
    private Double oilTank; // 油箱油量
    private Double fuelAmount; // 加油量
    private Double fuelSpill; // 漏油量
}
