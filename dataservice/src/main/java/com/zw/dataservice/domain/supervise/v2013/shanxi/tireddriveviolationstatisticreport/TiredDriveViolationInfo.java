package com.zw.dataservice.domain.supervise.v2013.shanxi.tireddriveviolationstatisticreport;

import lombok.Data;

/**
 * 车辆疲劳驾驶违规统计报表的基本信息
 */
@Data
public class TiredDriveViolationInfo {
    /**
     * 监控对象id字符串
     */
    private String monitorId;
    /**
     * 监控对象名称
     */
    private String monitorName;
    /**
     * 所属组织
     */
    private String assignmentName;
    /**
     * 从业人员名称
     */
    private String professionalsName;
    /**
     * 疲劳驾驶开始时间
     */
    private Long tiredDriveStartTime;
    /**
     * 疲劳驾驶开始地点
     */
    private String tiredDriveStartAddress;
    /**
     * 疲劳驾驶次数
     */
    private Integer tiredDriveNumber;
}
