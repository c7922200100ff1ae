/*
 * Carries one organization's total and monitor counts for a day; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.org;

import lombok.Data;

@Data
public class OrgMonthOverSpeedMonitorNumListDTO {
    private String organizationId;
    private String organizationName;
    private String day;
    private Integer totalNum;
    private Integer monitorNum;
}
