package com.zw.dataservice.domain.alarm.coursedeviation;

import lombok.Data;

/**
 * 企业路径偏离日数据。
 *
 */
@Data
public class OrgCourseDeviationMonthDetailDO {
    /**
     * 天
     */
    private Long day;
    /**
     * 路径偏离次数
     */
    private Integer cntDeviate;
    /**
     * 路径符合次数
     */
    private Integer cntFollow;
    /**
     * 行程总次数
     */
    private Integer cntSum;
}
