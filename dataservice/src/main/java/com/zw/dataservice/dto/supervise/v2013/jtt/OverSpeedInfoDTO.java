/*
 * Holds over-speed totals for one monitored object: its id, name, group, driver, alarm count, and
 * highest, lowest and average speed.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

@Data
public class OverSpeedInfoDTO {

    /**
     * 车id
     */
    private String monitorId;
    /**
     * 车牌号
     */
    private String monitorName;

    /**
     * 部门
     */
    private String assignmentName;

    /**
     * 驾驶员
     */
    private String employeeName;

    /**
     * 超速次数
     */
    private Integer overSpeedNum;

    /**
     * 最高车速
     */
    private Double maxSpeed;

    /**
     * 最低车速
     */
    private Double minSpeed;

    /**
     * 平均车速
     */
    private Double averageSpeed;

}
