package com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport.query;

import java.util.List;

import lombok.Data;

/**
 * 疲劳驾驶报警详情查询参数DO
 */
@Data
public class TiredDriveAlarmQueryParam {

    /**
     * 监控对象ID集合
     */
    private List<byte[]> monitorIds;
    /**
     * 查询起始时间
     */
    private Long queryStartTime;
    /**
     * 查询结束时间
     */
    private Long queryEndTime;
    /**
     * 报警来源
     */
    private Integer alarmSource;
    /**
     * 报警类型
     */
    private Integer alarmType;
}
