/*
 * Holds one vehicle's spot-check location fields, keeping its HBase byte id beside the string id.
 */
package com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's generated equals and hashCode compare the byte array id by content, not by reference.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SpotCheckOnlineInfo {

    /**车辆标识（HBase）*/
    private byte[] monitorIdHbase;

    /**车辆标识*/
    private String monitorId;

    /**经度*/
    private String longitude;

    /**纬度*/
    private String latitude;

    /**位置*/
    private String address;

    /**行驶记录仪速度*/
    private String recorderSpeed;
}
