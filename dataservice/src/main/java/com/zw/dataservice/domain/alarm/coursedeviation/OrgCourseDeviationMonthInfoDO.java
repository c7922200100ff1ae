package com.zw.dataservice.domain.alarm.coursedeviation;

import lombok.Data;

/**
 * 企业路径偏离月数据。
 */
@Data
public class OrgCourseDeviationMonthInfoDO {
    /**
     * 企业id
     */
    private byte[] orgId;
    /**
     * 企业名称
     */
    private String orgName;
    /**
     * 企业监控车辆数
     */
    private Integer cntMonitor;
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
    /**
     * 排名
     */
    private Integer rank;
}
