package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org;

import java.util.List;

import lombok.Data;

/**
 * 企业疲劳驾驶统计：日间、夜间、累计疲劳驾驶总数，以及每天的统计信息
 */
@Data
public class OrgFatigueDriveStatisticBO {

    /**
     * 日间疲劳驾驶总数
     */
    private Integer totalDayNum;

    /**
     * 夜间疲劳驾驶总数
     */
    private Integer totalNightNum;

    /**
     * 累计疲劳驾驶总数
     */
    private Integer totalAccumulatedNum;

    /**
     * 每天统计信息
     */
    private List<OrgFatigueDriveStatisticDTO> statisticInfo;
}
