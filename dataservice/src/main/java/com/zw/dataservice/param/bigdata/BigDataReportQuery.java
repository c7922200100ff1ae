package com.zw.dataservice.param.bigdata;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 大数据月表查询参数: one calendar month of a query range, see BigDataQueryUtil
 **/
@Data
public class BigDataReportQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 监控对象(或企业)id字节数组
     */
    private List<byte[]> byteUuidList;

    /**
     * 开始时间, 秒级时间戳
     */
    private long startTime;

    /**
     * 结束时间, 秒级时间戳
     */
    private long endTime;

    /**
     * 月份 yyyyMM, the suffix of the monthly table
     */
    private String month;

    /**
     * 报警类型
     */
    private List<Integer> alarmTypes;

}
