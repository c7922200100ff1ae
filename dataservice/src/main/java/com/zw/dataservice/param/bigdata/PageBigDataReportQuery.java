/*
 * Carries paged report query parameters: one or many byteUuid values as byte arrays, a long start
 * and end time, a month string and alarm type codes, with accessors from Lombok.
 */
package com.zw.dataservice.param.bigdata;

import com.zw.dataservice.param.base.PageParamBean;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 大数据报表查询实体
 **/
@Data
public class PageBigDataReportQuery extends PageParamBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<byte[]> byteUuidList;

    private byte[] byteUuid;

    private long startTime;

    private long endTime;

    private String month;

    private List<Integer> alarmTypes;

}
