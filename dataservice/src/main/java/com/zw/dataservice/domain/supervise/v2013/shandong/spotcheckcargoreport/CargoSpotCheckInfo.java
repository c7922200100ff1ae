/*
 * Carries the spot-check result for one vehicle: location, network and recorder status, fatigue
 * and speeding warnings, and other alarms, all kept as strings.
 */
package com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok supplies accessors, toString and value equality across all seven string fields.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class CargoSpotCheckInfo {

    /**车辆标识*/
    private String monitorId;

    /**位置*/
    private String address;

    /**联网状态*/
    private String onlineFlag;

    /**记录仪状态*/
    private String recorderSpeed;

    /**疲劳驾驶预警*/
    private String fatigueFlag;

    /**超速预警*/
    private String speedFlag;

    /**其他预警信息*/
    private String otherAlarm;
}
