package com.zw.dataservice.dto.location.report.vehicleinfostatistic;

import lombok.Data;

/**
 * 描述: 企业定位综合统计
 *
 */
@Data
public class OrgLocationCompositeDetailDTO {
    /**
     * 上报企业id
     */
    private String orgId;
    /**
     * 上报企业名称
     */
    private String orgName;
    /**
     * 业务日期
     */
    private String day;
    /**
     * 监控对象总数
     */
    private Integer monitorNum;
    /**
     * 接入数
     */
    private Integer accessNum;
    /**
     * 上线数
     */
    private Integer uplineNum;
    /**
     * 接入率
     */
    private Double accessRate;
    /**
     * 上线率
     */
    private Double uplineRate;
    /**
     * 轨迹完整率
     */
    private Double trackFullRate;
    /**
     * 定位通过率
     */
    private Double positionalPassRate;
    /**
     * 漂移率
     */
    private Double driftRate;
    /**
     * 平均超速数
     */
    private Double avgOverSpeedNum;
    /**
     * 平均疲劳驾驶时长
     */
    private Double avgFatigueDuration;
}
