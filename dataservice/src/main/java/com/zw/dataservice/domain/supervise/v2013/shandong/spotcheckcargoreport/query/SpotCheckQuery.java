/*
 * Parameters shared by the online and alarm lookups: monitor ids as byte arrays, separate position
 * and alarm time ranges, and alarm types.
 */
package com.zw.dataservice.domain.supervise.v2013.shandong.spotcheckcargoreport.query;

import java.util.List;

import lombok.Data;

@Data
public class SpotCheckQuery {
    private List<byte[]> monitorIdList;
    private Long queryPositionStartTime;
    private Long queryPositionEndTime;

    private Long queryAlarmStartTime;
    private Long queryAlarmEndTime;

    private List<Integer> alarmTypes;
}
