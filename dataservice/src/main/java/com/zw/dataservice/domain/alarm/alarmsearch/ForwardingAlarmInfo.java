package com.zw.dataservice.domain.alarm.alarmsearch;

import lombok.Data;

/**
 * 转发报警信息
 */
@Data
public class ForwardingAlarmInfo {

    /**
     * 监控对象ID
     */
    private byte[] monitorId;

    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 报警结束时间
     */
    private Long time;

    /**
     * 风险事件ID
     */
    private String riskEventId;

    /**
     * 报警开始时间
     */
    private Long alarmStartTime;

    /**
     * 协议类型
     */
    private Integer protocolType;

}
