/*
 * Lombok data holder giving one monitor's identifiers, name, first data time, duration and online
 * count.
 */
package com.zw.dataservice.domain.supervise.v2013.jtt;

import lombok.Data;

/**
 * 车辆在线信息
 *
 */
@Data
public class MonitorOnlineInfo {
    private byte[] monitorIdHbase;
    private String monitorId;
    private String monitorName;
    private String firstDataTime;
    private Long duration;
    private Integer onlineCount;

}
