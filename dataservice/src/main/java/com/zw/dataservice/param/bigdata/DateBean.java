/*
 * Holds one month-bounded piece of a query range, both bounds in epoch milliseconds, as filled by
 * PaasDateUtil.getQueryTime.
 */
package com.zw.dataservice.param.bigdata;

import java.io.Serializable;

import lombok.Data;

/**
 * 按月拆分后的一段查询时间
 **/
@Data
public class DateBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 开始时间, 毫秒级时间戳
     */
    private long startTime;

    /**
     * 结束时间, 毫秒级时间戳, inclusive
     */
    private long endTime;

}
