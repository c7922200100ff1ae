/*
 * Bundles stop totals for count, time and mileage with the last stop location and a list of
 * per-vehicle AppStopDetailDTO entries.
 */
package com.zw.dataservice.dto.location.report.stop;

import java.util.List;

import lombok.Data;

/**
 * The Lombok-generated equals also compares the stopDetail list, element by element.
 */
@Data
public class AppStopDetailStatisticInfoDTO {

    /**
     * 总停次数
     */
    private Integer totalStopNumber;

    /**
     * 总停车时长
     **/
    private Long totalStopTime;

    /**
     * 总停车里程
     **/
    private Double totalStopMile;

    /**
     * 末次停车地点
     */
    private String lastStopLocation;

    /**
     * 停车次数明细
     **/
    private List<AppStopDetailDTO> stopDetail;


}
