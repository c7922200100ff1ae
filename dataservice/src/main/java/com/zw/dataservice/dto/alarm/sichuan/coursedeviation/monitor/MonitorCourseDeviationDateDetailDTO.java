package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor;

import lombok.Data;

/**
 * 某一天偏离路线统计详细信息DTO
 */
@Data
public class MonitorCourseDeviationDateDetailDTO {

    /**
     * 日期
     */
    private String day;

    /**
     * 偏离路线数
     */
    private Integer courseDeviation;

    /**
     * 未按路线行驶次数
     */
    private Integer notFollowLine;

    /**
     * 月份占比
     */
    private String monthRatio;

    /**
     * 环比
     */
    private String ringRatio;
}
