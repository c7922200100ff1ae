/*
 * Holds the filter for an overspeed-violation alarm query: monitor ids as raw byte arrays, an
 * alarm time window as Long values, and integer codes for alarm type, source and calculation
 * standard.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport.query;

import java.util.List;

import lombok.Data;

/**
 * Lombok's generated equals compares monitorIds with List.equals, which compares the byte arrays
 * inside by reference.
 */
@Data
public class OverSpeedViolationAlarmQueryParam {
    /**
     * 监控对象id
     */
    private List<byte[]> monitorIds;
    /**
     * 报警开始时间
     */
    private Long alarmStartTime;
    /**
     * 报警结束时间
     */
    private Long alarmEndTime;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * 报警来源
     */
    private Integer alarmSource;
    /**
     * 计算标准
     */
    private Integer calStandard;
}
