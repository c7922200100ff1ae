/*
 * Carries one vehicle's monthly route-deviation counts and rank; @Data generates the accessors,
 * but the three count getters are hand-written so callers read 0 instead of null.
 */
package com.zw.dataservice.domain.alarm.coursedeviation;

import java.util.Objects;
import lombok.Data;

/**
 * 车辆路径偏离月数据。
 *
 */
@Data
public class MonitorCourseDeviationMonthInfoDO {
    /**
     * 车辆id
     */
    private byte[] monitorId;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 企业名称
     */
    private String orgName;
    /**
     * 车牌颜色
     */
    private Integer plateColor;
    /**
     * 车辆类型
     */
    private String vehicleType;
    /**
     * 路径偏离次数
     */
    private Integer cntDeviate;
    /**
     * 路径符合次数
     */
    private Integer cntFollow;
    /**
     * 行程总次数
     */
    private Integer cntSum;
    /**
     * 排名
     */
    private Integer rank;

    /**
     * Lombok does not generate a getter that already exists, so this one applies: an unset
     * deviation count returns 0, letting callers sum or compare without unboxing null.
     */
    public Integer getCntDeviate() {
        return Objects.nonNull(cntDeviate) ? cntDeviate : 0;
    }

    /**
     * Same null-to-0 rule for the followed-route count.
     */
    public Integer getCntFollow() {
        return Objects.nonNull(cntFollow) ? cntFollow : 0;
    }

    /**
     * Same rule for the total trip count.
     */
    public Integer getCntSum() {
        return Objects.nonNull(cntSum) ? cntSum : 0;
    }
}
