package com.zw.dataservice.domain.location;

import lombok.Data;

/**
 * 时段区域查询结果：在指定时段内到过该区域的监控对象
 */
@Data
public class TimeZoneDetailDTO {

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 查询时段开始时间
     */
    private String startTime;

    /**
     * 查询时段结束时间
     */
    private String endTime;
}
