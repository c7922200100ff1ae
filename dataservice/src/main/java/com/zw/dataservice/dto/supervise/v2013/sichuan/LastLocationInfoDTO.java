/*
 * Carries one monitor's last time, address and location together with its name, sign color, object
 * type and group; Lombok generates its accessors, equality and toString.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;
import lombok.Getter;

@Data
public class LastLocationInfoDTO {
    @Getter
    private String monitorId;
    @Getter
    private String monitorName;
    @Getter
    private Integer signColor;
    @Getter
    private String objectType;
    @Getter
    private String groupName;
    @Getter
    private Long lastTime;
    @Getter
    private String lastAddress;
    @Getter
    private String lastLocation;


}
