/*
 * Lombok data holder for per-monitor over-speed statistics: the over-speed count, maximum and
 * minimum speed, and a speed total with its count.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

/**
 * 超速统计
 *
 */
@Data
public class OverSpeedInfoDO {
    private byte[] monitorIdHbase;
    private String monitorId;
    private String monitorName;
    private String assignmentName;
    private String employeeName;
    private Integer overSpeedNum;
    private Double maxSpeed;
    private Double minSpeed;
    private Double totalSpeed;
    private Integer totalNum;
}
