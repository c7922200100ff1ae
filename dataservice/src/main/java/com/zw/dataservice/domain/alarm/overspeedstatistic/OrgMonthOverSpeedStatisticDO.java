/*
 * Plain data holder for an organization's overspeed counts keyed by day; Lombok generates getters,
 * setters, equals, hashCode and toString over every field, so no logic lives here.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 组织月度车辆超速统计数据实体
 */

@Data
@ToString
@EqualsAndHashCode
public class OrgMonthOverSpeedStatisticDO {

    /**
     * Lombok's generated equals and hashCode compare this byte array by content, not by reference.
     */
    private byte[] orgId;

    private String organizationId;

    private Long day;

    private String dayStr;

    private String orgName;

    private Integer cntSum;

    private Integer rank;

    private Integer cntMonitor;

    private Integer cntP20T5;

    private Integer cntP20T10;

    private Integer cntP20Tmax;

    private Integer cntP50T5;

    private Integer cntP50T10;

    private Integer cntP50Tmax;

    private Integer cntPmax5;

    private Integer cntPmax10;

    private Integer cntPmaxTmax;

    private Integer less20PerNum;

    private Integer cent20To50PerNum;

    private Integer over50PerCentNum;

}
