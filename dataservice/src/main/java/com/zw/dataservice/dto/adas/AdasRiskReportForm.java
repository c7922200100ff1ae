/*
 * Carries one risk report row: number, vehicle, type, level, handling status and result, with
 * warning and handling times in milliseconds.
 */
package com.zw.dataservice.dto.adas;

import lombok.Data;

/**
 * 风险库中的风险报表信息
 */
@Data
public class AdasRiskReportForm {

    /**
     * 风险编号
     */
    private String riskNumber;

    private String vehicleId;

    private String brand;

    private String riskType;

    private Integer riskLevel;

    private Integer status;

    private Integer riskResult;

    /**
     * 风险时间（毫秒）
     */
    private Long warningTime;

    private String address;

    private String driverNames;

    /**
     * Id of the handling record.
     */
    private String dealId;

    /**
     * 处理时间（毫秒）
     */
    private Long dealTime;
}
