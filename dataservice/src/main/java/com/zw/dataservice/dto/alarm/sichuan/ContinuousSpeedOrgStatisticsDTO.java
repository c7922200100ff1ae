package com.zw.dataservice.dto.alarm.sichuan;

import lombok.Data;

/**
 * 机构超速持续统计：按一般、较重、严重三种等级的持续时间统计
 * <p>各计数从0开始，统计时直接累加</p>
 */
@Data
public class ContinuousSpeedOrgStatisticsDTO {

    /**
     * 机构id
     */
    private String orgId;

    /**
     * 机构名称
     */
    private String orgName;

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
