/*
 * Pairs a monitored object's string id with its display name.
 */
package com.zw.dataservice.domain.location.report;

import lombok.Data;

/**
 * 终端里程报表
 */
@Data
public class TerminalMileReport {
    private String monitorId; // 监控对象id
    private String monitorName; // 监控对象名称
}
