package com.zw.dataservice.domain.alarm.fatiguedrive;

import java.util.Objects;

import lombok.Data;

/**
 * @class OrgFatigueDriveNumDO
 * @description 企业疲劳驾驶报警次数统计实体类
 */
@Data
public class OrgFatigueDriveNumDO {
    /** 组织id */
    private byte[] orgId;

    /** 组织id字符 */
    private String organizationId;

    /** 上报日期 */
    private Long day;

    /** 上报日期 */
    private String dayStr;

    /** 组织名称 */
    private String orgName;

    /** 疲劳驾驶总数 */
    private Integer cntSum;

    /** 白天疲劳驾驶次数 */
    private Integer cntDay;

    /** 夜间疲劳驾驶次数 */
    private Integer cntNight;

    /** 疲劳驾驶累计次数 */
    private Integer cntAcc;

    /** 排名 */
    private Integer rank;

    /** 有疲劳驾驶报警的监控对象个数 */
    private Integer cntMonitor;

    /** 疲劳驾驶总时长(秒) */
    private Long tireTime;

    /** 平均疲劳时长 */
    private String avgFatigueDuration;

    /**
     * Replaces the Lombok getter so a missing total duration reads as 0 seconds, letting callers
     * unbox it for sums or averages without a NullPointerException; the field itself stays null.
     */
    public Long getTireTime() {
        return Objects.isNull(tireTime) ? 0L : tireTime;
    }
}
