package com.zw.dataservice.dto.alarm.sichuan.overspeed.monitor;

import lombok.Data;

/**
 * @Description 超速监控对象报警详细信息列表DTO
 */
@Data
public class MonitorOverSpeedDetailListDTO {

    /**
     * 报警开始时间
     */
    private Long alarmStartTime;

    /**
     * 报警结束时间
     */
    private Long alarmEndTime;

    /**
     * 最高速度
     */
    private Double maxSpeed;

    /**
     * 速度类型
     */
    private Integer speedType;

    /**
     * 设置限速
     */
    private Double speedLimit;

    /**
     * 持续时间
     */
    private Integer duration;

    /**
     * 超速幅度
     */
    private Double severity;

    /**
     * 开始位置
     */
    private String alarmStartLocation;

    /**
     * 开始地址
     */
    private String alarmStartAddress;

    /**
     * 结束位置
     */
    private String alarmEndLocation;

    /**
     * 结束地址
     */
    private String alarmEndAddress;

    /**
     * 报警类型
     */
    private Integer alarmType;

    /**
     * 报警信息描述
     */
    private String description;


}
