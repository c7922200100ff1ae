/*
 * A narrower form of the fatigue-driving alarm record that keeps only the id, plate, group, staff
 * name, start time and start address.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.tireddrivealarmdetailreport;

import lombok.Data;

/**
 * Every field is a boxed type or String, so a field left unset stays null.
 */
@Data
public class TiredDriveAlarmInfoDTO {

    /**
     * 监控对象id
     */
    private String monitorId;
    /**
     * 车牌号码
     */
    private String monitorName;
    /**
     * 分组名称
     */
    private String assignmentName;
    /**
     * 从业人员名称
     */
    private String professionalsName;
    /**
     * 报警起始时间
     */
    private Long alarmStartTime;
    /**
     * 起始地址
     */
    private String alarmStartAddress;
}
