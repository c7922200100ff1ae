/*
 * Carries one organization's figures for a shift handover record form: monitored-object counts by
 * status, alarm totals with per-type counts, and the names of objects flagged for alarms.
 */
package com.zw.dataservice.dto.supervise.v2013.shandong;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString at compile time.
 */
@Data
public class WorkHandOverRecordFormDTO {
    private String orgId;
    private String orgName;
    private Integer monitorSum;                 //监控对象总数
    private Integer onlineMonitorNumber;        //在线监控对象数量
    private Integer offOnlineMonitorNumber;     //离线监控对象数量
    private Integer stopOperationMonitorNumber; //停运监控对象数量
    /**
     * Unlike the other counts, this one is a Long.
     */
    private Long sendNoteMonitorNumber;     //下发终端电子运单的监控对象数量
    private Integer alarmRecordSum;         //报警上报次数
    private Integer overSpeed;              //超速行驶
    private Integer fatigueDriving;         //疲劳驾驶
    private Integer refuseStipulatePathDriving;     //违反规定的行驶路线
    private Integer exceptionMover;                 //车辆被非法移动
    private Integer holdBackCameraWork;             //隐瞒不汇报驾驶员操作终端，使摄像头无法工作
    private Integer otherRefuseRule;                //其他违反规定的报警
    private String alarmMonitorName;                //报警超过10次或可能危害公共安全的监控对象列表
}
