package com.zw.dataservice.domain.supervise.v2013.shandong.workhandoverrecord;

import lombok.Data;

/**
 * <p>Description:预警信息 </p>
 **/
@Data
public class AlarmInfoRecord {
    /**
     * 车监控id
     */
    private String monitorId;
    /**
     * 车监控名称
     */
    private String monitorName;
    /**
     * 报警类型
     */
    private Integer alarmType;
    /**
     * alarm发送时间
     */
    private String sendOfMsg;
    /**
     * alarm处理时间
     */
    private String dealOfMsg;
}
