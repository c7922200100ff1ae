package com.zw.dataservice.dto.location.report.stop;

import java.util.List;

import lombok.Data;

/**
 * 停车统计
 **/
@Data
public class AppStopStatisticInfoDTO {


    /**
     * 总停次数
     **/
    private Integer totalStopNumber;

    /**
     * 最多停车次数
     **/
    private Integer maxStopNumber;

    /**
     * 最多停车次数的监控对象id
     **/
    private String maxStopNumberMonitorIds;

    /**
     * 最少停车次数
     **/
    private Integer minStopNumber;

    /**
     * 最少停车次数的监控对象id
     **/
    private String minStopNumberMonitorIds;

    /**
     * 各监控对象停车次数
     **/
    private List<AppStopInfoDTO> stopInfoList;

}
