package com.zw.dataservice.domain.alarm.omissionreportalarm;

import lombok.Data;

/**
* @desc 汇总——企业报警汇总
 */
@Data
public class OrgOmissionReportAlarmDO {

    /**
     * 企业id
     */
    private byte[] groupId;

    /**
     * 日期
     */
    private Long day;

    /**
     * 企业名称
     */
    private String groupName;

    /**
     * 车辆偏离路线
     */
    private Long lineDeviate;

    /**
     * 车辆未按指定线路行驶
     */
    private Long notFollowLine;

    /**
     * 车辆驶出指定区域
     */
    private Long outArea;

    /**
     * 车辆驶入指定区域
     */
    private Long enterArea;

    /**
     * 车辆超速行驶
     */
    private Long overSpeed;

    /**
     * 驾驶人身份识别异常
     */
    private Long driverIdentity;

    /**
     * 车辆疲劳驾驶
     */
    private Long fatigue;

    /**
     * 总数
     */
    private Long total;

}
