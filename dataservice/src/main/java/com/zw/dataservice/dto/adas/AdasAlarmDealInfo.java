/*
 * Holds one alarm handling request (event ids, risk result, handling type and remark). Static
 * factories fill its fields and also split the comma-separated id string into a set.
 */
package com.zw.dataservice.dto.adas;

import cn.hutool.core.util.StrUtil;
import lombok.Data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 高级驾驶报警处理信息实体类
 */
@Data
public class AdasAlarmDealInfo {
    /**
     * 报警事件id(多个用逗号分割)
     */
    private String eventIds;

    /**
     * 报警事件id集合
     */
    private Set<String> eventIdSet;

    /**
     * 风险结果
     */
    private Integer riskResult;

    /**
     * 处理类型
     */
    private String handleType;

    /**
     * 备注
     */
    private String remark;

    public static AdasAlarmDealInfo getInstance(String eventIds, Integer riskResult,
                                                String handleType, String remark) {
        AdasAlarmDealInfo dealInfo = new AdasAlarmDealInfo();
        dealInfo.eventIds = eventIds;
        dealInfo.riskResult = riskResult;
        dealInfo.handleType = handleType;
        dealInfo.remark = remark;
        // A null, empty or whitespace-only id string leaves eventIdSet null rather than empty.
        // Otherwise split gives, for example, "a,b,a" as {a, b}, because the HashSet drops
        // duplicates. No trimming is done, so "a, b" keeps " b" with its space.
        if (StrUtil.isNotBlank(eventIds)) {
            dealInfo.eventIdSet = new HashSet<>();
            dealInfo.eventIdSet.addAll(Arrays.asList(eventIds.split(",")));
        }
        return dealInfo;
    }

    /**
     * Shorthand for requests that carry no risk result or remark; both fields stay null.
     */
    public static AdasAlarmDealInfo getInstance(String eventIds, String handleType) {
        return getInstance(eventIds, null, handleType, null);
    }
}
