package com.zw.dataservice.dto.adas;

import lombok.Data;

/**
 * 风险处理信息
 */
@Data
public class AdasDealInfo {

    /**
     * 风险ID
     */
    private String riskId;

    /**
     * 处理人
     */
    private String dealer;

    /**
     * 处理结果
     */
    private Integer riskResult;

    /**
     * 处理方式
     */
    private String handleType;

    /**
     * 准确性
     */
    private Integer accuracy;

    /**
     * 干预
     */
    private Integer intervention;

    /**
     * 驾驶员状态
     */
    private Integer driverStatus;

    /**
     * 配合程度
     */
    private Integer cooperation;

    /**
     * 预警状态
     */
    private Integer warnStatus;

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
     * 其他
     */
    private String other;
}
