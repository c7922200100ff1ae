package com.zw.dataservice.dto.alarm.sichuan;

import lombok.Data;

/**
 * 企业异动预警统计
 */
@Data
public class OrgUnusualMoveStatisticDTO {

    /**
     * 企业id
     */
    private String orgId;

    /**
     * 企业名称
     */
    private String orgName;

    /**
     * 客车禁行
     */
    private Integer passengerVehicleForbid = 0;

    /**
     * 山区路线禁行
     */
    private Integer mountainRoadForbid = 0;

    /**
     * Holds what a setTotal call last put here.
     */
    private Integer total;

    /**
     * Recomputes total from the two counts. Later changes to either count do not update total
     * until this is called again.
     */
    public void setTotal() {
        this.total = passengerVehicleForbid + mountainRoadForbid;
    }
}
