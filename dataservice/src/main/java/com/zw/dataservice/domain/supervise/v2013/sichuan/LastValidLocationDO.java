/*
 * Holds a monitored object's last valid location and its upload time, with the identifier kept
 * both as a String and as bytes.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

@Data
public class LastValidLocationDO {

    private String monitorId;
    private byte[] monitorIdByte;
    private String monitorName;
    private Integer signColor;
    private String objectType;
    private String groupName;

    /**
     * 最后有效定位
     */
    private String lastLocation;
    /**
     * 最后有效上传时间
     */
    private Long lastTime;
}
