/*
 * Groups one monitored vehicle's id, name, plate color code, type and organization name with a
 * list of per-day location detail records; Lombok @Data generates the accessors.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

import java.util.List;

@Data
public class MonitorStatisticBO {

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 车牌颜色
     */
    private Integer signColor;

    /**
     * 车辆类型
     */
    private String objectType;


    /**
     * 车所在的组织的名称，企业名称
     */
    private String groupName;

    /**
     * 日统计
     */
    private List<MonitorLocationDetailDTO> dayStatistic;

}
