/*
 * Record of one vehicle passing a checkpoint; Lombok's @Data generates its accessors, and every
 * field starts null.
 */
package com.zw.dataservice.domain.location.report.passpoint;

import lombok.Data;

/**
 * 车辆途经卡口明细
 */
@Data
public class MonitorPassPointDetailDO {
    /**
     * 车辆
     */
    private byte[] monitorId;
    /**
     * Setting monitorId does not fill this; callers must set it themselves.
     */
    private String monitorIdStr;
    /**
     * 通过时间
     */
    private Long passTime;
    /**
     * Kept apart from passTime; callers must set each one.
     */
    private String passTimeStr;
    /**
     * 卡口
     */
    private String  passId;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 卡口名称
     */
    private String passName;
    /**
     * 车队Id
     */
    private String groupId;
    /**
     * 车队名称
     */
    private String groupName;

}
