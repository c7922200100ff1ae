package com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor;

import lombok.Data;

/**
 * @Description 监控对象月排名详细信息
 */
@Data
public class MonitorMonthRankInfoDTO {

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 组织名称
     */
    private String organizationName;

    /**
     * 车牌颜色描述
     */
    private String plateColor;

    /**
     * 监控对象类型描述
     */
    private String objectType;

    /**
     * 20%以内的数量
     */
    private Integer less20PerNum;

    /**
     * 20-50%的数量
     */
    private Integer cent20To50PerNum;

    /**
     * 50%以上的数量
     */
    private Integer over50PerCentNum;

    /**
     * 超速排名
     */
    private Integer rank;
}
