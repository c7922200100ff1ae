/*
 * Ranking row for an organization and day, holding totals and three band counts; Lombok @Data
 * generates accessors and equality.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.org;

import lombok.Data;

@Data
public class OrgMonthOverSpeedRankDTO {
    private String organizationId;
    private String day;
    private String organizationName;
    private Integer totalNum;
    private Integer monitorNum;
    private Integer less20PerNum;
    private Integer cent20To50PerNum;
    private Integer over50PerCentNum;
    /**
     * Nothing here computes the rank; it stays null until a caller sets it.
     */
    private Integer rank;
}
