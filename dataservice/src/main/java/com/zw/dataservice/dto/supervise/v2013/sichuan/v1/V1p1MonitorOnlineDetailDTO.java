package com.zw.dataservice.dto.supervise.v2013.sichuan.v1;

import java.util.List;

import lombok.Data;

/**
 * 车辆在线明细(按10分钟时间段统计)
 */
@Data
public class V1p1MonitorOnlineDetailDTO {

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
    private Integer plateColor;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 所属企业名称
     */
    private String orgName;

    /**
     * 10分钟时间段统计
     */
    private List<V1p1TimeSectionDTO> detailList;
}
