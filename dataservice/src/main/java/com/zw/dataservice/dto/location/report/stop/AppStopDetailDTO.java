/*
 * Carries one monitored vehicle's stop count and stop time, with Lombok generating the accessors.
 */
package com.zw.dataservice.dto.location.report.stop;

import lombok.Data;

@Data
public class AppStopDetailDTO {

    /**
     * 车辆监控id
     **/
    private String monitorId;

    /**
     * 停车时间
     **/
    private Long time;


    /**
     * 停车次数
     **/
    private Integer stopNumber;

}
