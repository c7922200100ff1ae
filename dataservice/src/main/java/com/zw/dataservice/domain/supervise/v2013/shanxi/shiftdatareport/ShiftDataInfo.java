/*
 * Carries one monitor's row in a shift report: its id, name or plate, group and object type, plus
 * a shift count.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.shiftdatareport;

import lombok.Data;

/**
 * shiftCount starts at 0 rather than null, so a row whose count is never set reports zero shifts.
 */
@Data
public class ShiftDataInfo {
    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称或者车牌号码
     */
    private String monitorName;

    /**
     * 分组名称
     */
    private String assignmentName;

    /**
     * 监控对象类型
     */
    private String objectType;

    /**
     * 时间段内换班次数
     */
    private Integer shiftCount = 0;

}
