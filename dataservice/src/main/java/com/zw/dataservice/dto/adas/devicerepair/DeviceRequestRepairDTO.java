package com.zw.dataservice.dto.adas.devicerepair;

import lombok.Data;

/**
 * 设备 维修|报废 记录
 */
@Data
public class DeviceRequestRepairDTO {

    /**
     * 记录主键， 分组id_时间_故障类型_监控对象id
     */
    private String primaryKey;

    /**
     * 分组id
     */
    private String groupId;

    /**
     * 报修时间 yyyyMMddHHmmss
     */
    private String time;

    /**
     * 故障类型
     */
    private Integer type;

    /**
     * 监控对象id
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 分组名称
     */
    private String assignmentName;

    /**
     * 企业名称
     */
    private String groupName;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 终端id
     */
    private String deviceId;

    /**
     * 终端厂商
     */
    private String terminalVendor;

    /**
     * 终端型号
     */
    private String terminalType;

    /**
     * 终端号
     */
    private String deviceNumber;

    /**
     * 处理状态
     */
    private Integer handleStatus;

    /**
     * 维修日期 yyyyMMdd
     */
    private String repairDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * Builds the key from groupId, time, type and monitorId as they are now, in the
     * "groupId_time_type_monitorId" form that BatchDeviceRequestRepairPrimaryParam parses back.
     */
    public void setPrimaryKey() {
        this.primaryKey = groupId + "_" + time + "_" + type + "_" + monitorId;
    }
}
