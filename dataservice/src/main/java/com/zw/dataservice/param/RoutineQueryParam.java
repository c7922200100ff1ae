/*
 * Holds the same monitored-object ids and time bounds as the general query. It adds a list of
 * alarm type ids and one integer type for narrowing the query.
 */
package com.zw.dataservice.param;

import java.util.List;

import lombok.Data;

@Data
public class RoutineQueryParam {

    /**
     * 监控对象id
     */
    private byte[] monitorId;

    /**
     * 监控对象id集合
     */
    private List<byte[]> monitorIdList;

    /**
     * 查询开始时间
     */
    private Long queryStartTime;

    /**
     * 查询结束时间
     */
    private Long queryEndTime;

    /**
     * 查询的报警信号id集合
     */
    private List<Integer> alarmTypeList;

    /**
     * 类型
     */
    private Integer type;
}
