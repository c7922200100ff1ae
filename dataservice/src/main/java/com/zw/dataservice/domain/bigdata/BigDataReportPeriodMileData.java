package com.zw.dataservice.domain.bigdata;

import lombok.Data;

/**
 * @Description 每天里程
 **/
@Data
public class BigDataReportPeriodMileData {
    /**
     * 日期
     */
    private Integer monthDay;
    /**
     * 里程
     */
    private Double gpsMile;
}
