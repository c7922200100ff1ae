/*
 * Holds a monitored-object id or a list of ids as byte arrays, plus start and end time bounds for
 * a query.
 */
package com.zw.dataservice.param;

import java.util.List;

import lombok.Data;

@Data
public class GeneralityQueryParam {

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
}
