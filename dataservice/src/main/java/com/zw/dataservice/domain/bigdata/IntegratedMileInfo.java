/*
 * Holds one monitored object's summary, with its ID both as a string and as HBase bytes, plus
 * active days, mileage and overspeed count, which start at zero so unset totals read as zero
 * rather than null.
 */
package com.zw.dataservice.domain.bigdata;

import lombok.Data;

@Data
public class IntegratedMileInfo {
    /**
     * 监控对象ID
     */
    private String monitorId;
    /**
     * 监控对象ID（HBase）
     */
    private byte[] monitorIdHbase;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 活动天数
     */
    private Integer activeDays=0;
    /**
     * 行驶里程
     */
    private Double mileage=0d;
    /**
     * 超速总次数
     */
    private Integer overSpeedNumber=0;
}
