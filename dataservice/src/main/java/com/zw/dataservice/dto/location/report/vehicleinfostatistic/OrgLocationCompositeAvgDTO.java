/*
 * Holds one day's averages of the organisation location indicators, matching the rate and count
 * fields of the per-organisation detail row.
 */
package com.zw.dataservice.dto.location.report.vehicleinfostatistic;

import lombok.Data;

@Data
public class OrgLocationCompositeAvgDTO {
    /**
     * 业务日期
     */
    private String day;
    /**
     * 平均接入率
     */
    private Double avgAccessRate;
    /**
     * 平均上线率
     */
    private Double avgUplineRate;
    /**
     * 平均轨迹完整率
     */
    private Double avgTrackFullRate;
    /**
     * 平均定位通过率
     */
    private Double avgPositionalPassRate;
    /**
     * 平均漂移率
     */
    private Double avgDriftRate;
    /**
     * 平均超速数
     */
    private Double avgOverSpeedNum;
    /**
     * 平均疲劳驾驶时长
     */
    private Double avgFatigueDuration;
}
