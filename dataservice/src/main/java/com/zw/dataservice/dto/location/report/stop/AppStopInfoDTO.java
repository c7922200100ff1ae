/*
 * Pairs a monitored vehicle's id with its stop count, and Lombok @Data generates the accessors.
 */
package com.zw.dataservice.dto.location.report.stop;

import lombok.Data;

@Data
public class AppStopInfoDTO {

    /**
     * 车辆监控id
     **/
    private String monitorId;

    /**
     * 停车次数
     **/
    private Integer stopNumber;

}
