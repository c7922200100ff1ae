package com.zw.dataservice.dto.alarm.sichuan;

import lombok.Data;

/**
 * 监控对象超速持续统计：按一般、较重、严重三种等级的持续时间统计
 * <p>各计数从0开始，统计时直接累加</p>
 */
@Data
public class ContinuousSpeedStatisticsDTO {

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 所属企业
     */
    private String orgName;

    /**
     * 分组名称
     */
    private String assignmentName;

    /**
     * 车牌颜色
     */
    private Integer signColor;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 一般超速，持续时间5分钟以内次数
     */
    private Integer shortForGeneral = 0;

    /**
     * 一般超速，持续时间5-10分钟次数
     */
    private Integer middleForGeneral = 0;

    /**
     * 一般超速，持续时间10分钟以上次数
     */
    private Integer longForGeneral = 0;

    /**
     * 较重超速，持续时间5分钟以内次数
     */
    private Integer shortForRelatively = 0;

    /**
     * 较重超速，持续时间5-10分钟次数
     */
    private Integer middleForRelatively = 0;

    /**
     * 较重超速，持续时间10分钟以上次数
     */
    private Integer longForRelatively = 0;

    /**
     * 严重超速，持续时间5分钟以内次数
     */
    private Integer shortForEspecially = 0;

    /**
     * 严重超速，持续时间5-10分钟次数
     */
    private Integer middleForEspecially = 0;

    /**
     * 严重超速，持续时间10分钟以上次数
     */
    private Integer longForEspecially = 0;

    /**
     * 超速总次数
     */
    private Integer total = 0;
}
