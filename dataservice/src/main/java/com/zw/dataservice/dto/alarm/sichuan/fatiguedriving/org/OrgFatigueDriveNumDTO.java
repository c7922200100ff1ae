/*
 * Holds per-organization fatigue-driving counts for one day, with day, night and accumulated
 * splits. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.fatiguedriving.org;

import lombok.Data;

/**
 * @desc: 单位四川疲劳驾驶各企业疲劳驾驶车辆和疲劳驾驶总数统计数据模型
 */
@Data
public class OrgFatigueDriveNumDTO {

    private String organizationId;

    private String organizationName;

    private String day;

    private Integer monitorNum;

    private Integer accumulatedNum;

    private Integer dayNum;

    private Integer nightNum;

    private Integer totalNum;

    private Integer rank;

    private String avgFatigueDuration;
}
