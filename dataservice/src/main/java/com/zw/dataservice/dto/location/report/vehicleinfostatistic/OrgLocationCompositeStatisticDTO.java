package com.zw.dataservice.dto.location.report.vehicleinfostatistic;

import lombok.Data;

/**
 * @Description 组织 的位置综合统计数据DTO
 */
@Data
public class OrgLocationCompositeStatisticDTO {

    /**
     * 组织id
     */
    private String orgId;

    /**
     * 组织名字
     */
    private String orgName;

    /**
     * 月份
     */
    private String month;

    /**
     * 监控数量
     */
    private Integer monitorNum;

    /**
     * 接入数量
     */
    private Integer accessNum;

    /**
     * 在线数量
     */
    private Integer uplineNum;

    /**
     * 日平均 接入率
     */
    private Double dailyAvgAccessRate;

    /**
     * 日平均 在线率
     */
    private Double dailyAvgUplineRate;

    /**
     * 日平均 轨迹完整率
     */
    private Double dailyAvgTrackFullRate;

    /**
     * 日平均 定位合格率
     */
    private Double dailyAvgPositionalPassRate;

    /**
     * 日平均 轨迹漂移率
     */
    private Double dailyAvgDriftRate;

    /**
     * 日平均 超速里程
     */
    private Double dailyAvgOverSpeedNum;

    /**
     * 日平均 疲劳时长
     */
    private Double dailyAvgFatigueDuration;

}
