/*
 * Holds per-monitor totals of all, invalid and interrupt counts and an off-line mover count,
 * alongside identity fields and a last time; Lombok @Data supplies accessors, equals, hashCode and
 * toString.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;
import lombok.Getter;

@Data
public class LocationStatisticDTO {
    @Getter
    private String monitorId;
    @Getter
    private String monitorName;
    @Getter
    private Integer signColor;
    @Getter
    private String objectType;
    @Getter
    private String groupName;
    @Getter
    private Integer totalNum;
    @Getter
    private Integer invalidNum;
    @Getter
    private Integer interruptNum;
    @Getter
    private Integer offLineMoverNum;
    @Getter
    private Long lastTime;

}
