package com.zw.dataservice.domain.alarm.coursedeviation;

import lombok.Data;

/**
 * 单车偏离月度数据。
 *
 */
@Data
public class MonitorCourseDeviationMonthDetailDO {
    /**
     * 车辆id
     */
    private byte[] monitorId;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 天
     */
    private Long day;
    /**
     * 企业id
     */
    private String orgId;
    /**
     * 企业名称
     */
    private String orgName;
    /**
     * 车牌颜色
     */
    private Integer plateColor;
    /**
     * 车辆类型
     */
    private String vehicleType;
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
