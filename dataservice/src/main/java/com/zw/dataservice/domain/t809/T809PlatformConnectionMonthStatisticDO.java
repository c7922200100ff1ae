/*
 * Monthly counterpart of the daily connection record, adding a creation date in text and a count
 * of statistic days, with durations held as Integer rather than Long.
 */
package com.zw.dataservice.domain.t809;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode cover every field, including the byte-array platform ID,
 * so two objects are equal only when all fields match.
 */
@Data
public class T809PlatformConnectionMonthStatisticDO {

    /**
     * 平台ID
     */
    private byte[] platformId;

    /**
     * 平台ID（string）
     */
    private String platformIdStr;

    /**
     * 月份
     */
    private Long month;

    /**
     * 月份
     */
    private String monthStr;

    /**
     * 连接类型
     */
    private Integer linkType;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 创建时间戳
     */
    private Long createTime;

    /**
     * 创建日期
     */
    private String createDate;

    /**
     * 统计天数
     */
    private Integer statsDays;

    /**
     * 累计在线时长
     */
    private Integer onlineDuration;

    /**
     * 中断次数
     */
    private Integer interruptNum;

    /**
     * 累计中断时长
     */
    private Integer interruptDuration;

    /**
     * 在线率
     */
    private Double onlineRate;
}
