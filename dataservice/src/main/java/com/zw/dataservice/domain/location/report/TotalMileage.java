/*
 * One day's total mileage for a monitored object, keeping its id both as bytes and as text.
 */
package com.zw.dataservice.domain.location.report;

import lombok.Data;

/**
 * 终端总里程（按天）
 */
@Data
public class TotalMileage {
    private byte[] monitorIdHbase; // 监控对象id(字节)
    private String monitorId; // 监控对象id
    private Long day; // 日期
    private Double gpsMile; // 终端总里程
}
