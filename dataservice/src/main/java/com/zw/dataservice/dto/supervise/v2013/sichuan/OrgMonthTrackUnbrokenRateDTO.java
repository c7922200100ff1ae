/*
 * Carries one organisation's monthly track completeness. The daily rates sit in an array shaped
 * like the one everyDayDataByMonth returns.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * 企业月度轨迹完整率
 */
@Data
public class OrgMonthTrackUnbrokenRateDTO {
    /**
     * Text id, unlike the byte array in the DO.
     */
    private String orgId;
    private String orgName;
    /**
     * 统计月份，格式：yyyyMM
     */
    private String monthDate;
    /**
     * 每日轨迹完整率
     */
    private Double[] monthDayData;
    /**
     * 整月轨迹完整率
     */
    private Double total;
}
