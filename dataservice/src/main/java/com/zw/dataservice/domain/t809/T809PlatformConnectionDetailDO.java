/*
 * Plain data holder for a platform link's figures on one day, with the platform ID as raw bytes
 * and as text, the day as a number and as text, accumulated online and interruption totals, and an
 * online rate.
 */
package com.zw.dataservice.domain.t809;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and the array ID is compared
 * by content.
 */
@Data
public class T809PlatformConnectionDetailDO {

    /**
     * 平台ID
     */
    private byte[] platformId;

    /**
     * 平台ID（string）
     */
    private String platformIdStr;

    /**
     * 连接类型
     */
    private Integer linkType;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 日期
     */
    private Long day;

    /**
     * 日期
     */
    private String dayStr;

    /**
     * 创建时间戳
     */
    private Long createTime;

    /**
     * 累计在线时长
     */
    private Long onlineDuration;

    /**
     * 中断次数
     */
    private Integer interruptNum;

    /**
     * 累计中断时长
     */
    private Long interruptDuration;

    /**
     * 在线率
     */
    private Double onlineRate;
}
