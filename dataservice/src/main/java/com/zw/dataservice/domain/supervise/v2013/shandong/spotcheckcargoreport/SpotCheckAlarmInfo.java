/*
 * Links one vehicle, by both its string and byte-array identifiers, to an integer alarm type.
 */
package com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated equals compares the monitorIdHbase byte array by content through Arrays.equals.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SpotCheckAlarmInfo {

    /**车辆标识（HBase）*/
    private byte[] monitorIdHbase;

    /**车辆标识*/
    private String monitorId;

    /**报警类型*/
    private Integer alarmType;
}
