package com.zw.dataservice.dto.adas;

import java.util.List;

import lombok.Data;

/**
 * 风险事件（或风险）批量处理信息，写入 tableName 指定的 hbase 表
 */
@Data
public class HBaseRiskDeal {

    /**
     * 风险或事件的 rowKey
     */
    private List<byte[]> riskIdOrEventIds;

    /**
     * 处理状态
     */
    private Integer status;

    /**
     * 处理人
     */
    private String name;

    /**
     * 处理时间
     */
    private Long now;

    /**
     * 处理结果
     */
    private Integer riskResult;

    /**
     * 驾驶员姓名
     */
    private String driverName;

    /**
     * 驾驶员ID
     */
    private String driverId;

    /**
     * 驾驶员从业资格证号
     */
    private String driverNumber;

    /**
     * hbase 表名
     */
    private String tableName;
}
