package com.zw.dataservice.domain.location.report.passpoint;

import lombok.Data;

/**
 * 车辆 + 卡口 的 频次明细 统计
 */
@Data
public class MonitorPassPointStatisticDO {
    /**
     * 车辆
     */
    private byte[] monitorId;
    /**
     * 时间
     */
    private Long day;
    /**
     * 车牌号
     */
    private String monitorName;
    /**
     * 卡口
     */
    private byte[] passId;
    /**
     * 卡口名称
     */
    private String passName;
    /**
     * 频次
     */
    private Long passNum;
}
