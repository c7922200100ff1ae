/*
 * Pairs a byte-array vehicle id with an alarm time as a Lombok bean.
 */
package com.zw.dataservice.dto.alarm;

import lombok.Data;

@Data
public class AlarmTime {

    private byte[] vehicleId;

    private Long alarmTime;

}
