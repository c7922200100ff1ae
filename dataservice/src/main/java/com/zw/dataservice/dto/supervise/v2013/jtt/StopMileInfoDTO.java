package com.zw.dataservice.dto.supervise.v2013.jtt;

import lombok.Data;

/**
 * @Description : 停驶及节能里程统计DTO
 */
@Data
public class StopMileInfoDTO {
    /** 监控对象ID **/
    private String monitorId;
    /** 车牌、对象名称 **/
    private String monitorName;
    /** 所属组织 **/
    private String groupName;
    /** 项目名称 **/
    private String assignmentName;
    /** 驾驶员 **/
    private String employeeName;
    /** 驾驶员联系电话 **/
    private Long employeePhone;
    /** 判断状态信号停驶怠速、里程 **/
    private Double deviceIdleSpeedMile;
    /** 判断状态信号停驶怠速、持续时长 **/
    private Long deviceDuration;
    /** 外接传感器停驶怠速、里程 **/
    private Double sensorIdleSpeedMile;
    /** 外接传感器停驶怠速、持续时长 **/
    private Long sensorDuration;
    /** 判断状态信号停驶怠速、停驶次数 **/
    private Integer deviceStopNum;
    /** 外接传感器停驶怠速、停驶次数 **/
    private Integer sensorStopNum;
    /** 判断状态信号停驶怠速、最早停驶位置 **/
    private String deviceStopLocation;
    /** 判断状态信号停驶怠速、最早停驶地址 **/
    private String deviceStopAddress;
    /** 外接传感器停驶怠速、最早停驶位置 **/
    private String sensorStopLocation;
    /** 外接传感器停驶怠速、最早停驶地址 **/
    private String sensorStopAddress;
}
