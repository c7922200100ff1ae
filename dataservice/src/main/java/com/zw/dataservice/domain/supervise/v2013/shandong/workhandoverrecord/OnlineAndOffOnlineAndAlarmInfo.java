package com.zw.dataservice.domain.supervise.v2013.shandong.workhandoverrecord;

import java.util.List;

import lombok.Data;

/**
 * <p>Description: 车辆的在线和不在线数据和预警信息</p>
 **/
@Data
public class OnlineAndOffOnlineAndAlarmInfo {
    /**
     * 监控对象id 今天在线
     */
    private String onlineMonitorId;
    /**
     * 监控对象id 前一天在线，今天离线
     */
    private String oneDayOffOnlineMonitorId;
    /**
     * 预警信息
     */
    private List<AlarmInfoRecord> alarmInfoRecords;
}
