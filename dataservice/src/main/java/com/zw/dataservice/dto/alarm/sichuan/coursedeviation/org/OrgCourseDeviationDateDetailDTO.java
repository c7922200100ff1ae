package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org;

import lombok.Data;

/**
 * 企业某一天偏离路线统计详细信息DTO
 */
@Data
public class OrgCourseDeviationDateDetailDTO {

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
