/*
 * Lombok-generated accessors carry a query filter: byte-array monitor IDs, a start and end time
 * range, and alarm, source and speed options.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi;

import java.util.List;

import lombok.Data;

@Data
public class SxAlarmQueryParam {
    private List<byte[]> monitorIds;
    //表开始日期
    private Long queryStartTime;
    //表结束日期
    private Long queryEndTime;

    private Integer alarmType;
    private Integer alarmSource;

    private Integer speedType;
    private Integer calStandard;

}
