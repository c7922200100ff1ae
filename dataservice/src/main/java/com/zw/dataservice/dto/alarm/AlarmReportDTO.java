/*
 * Holds one alarm tally row: a vehicle's id and plate number, an alarm type code and its count.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmReportDTO {
    /**
     * 车辆id
     */
    private String vehicleId;
    /**
     * 车牌号
     */
    private String plateNumber;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * 报警数量
     */
    private Integer alarmNumber;
}
