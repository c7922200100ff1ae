package com.zw.dataservice.domain.alarm.fatiguedrive;

import lombok.Data;

/**
 * @class MonitorFatigueStatisticDetailDO
 * @description 人员疲劳驾驶报警统计实体类
 */
@Data
public class MonitorFatigueStatisticDetailDO {
    /** 监控对象ID */
    private byte[] monitorId;

    /** 统计日期 */
    private Long day;

    /** 统计日期 */
    private String dayStr;

    /** 监控对象名称 */
    private String monitorName;

    /** 组织ID */
    private byte[] orgId;

    /** 所属企业 */
    private String orgName;

    /** 车牌颜色 */
    private String plateColor;

    /** 车辆类型 */
    private String vehicleType;

    /** 疲劳报警总数 */
    private Integer cntSum;

    /** 白天疲劳驾驶报警次数 */
    private Integer cntDay;

    /** 夜间疲劳驾驶报警次数 */
    private Integer cntNight;

    /** 人员疲劳驾驶报警累计次数 */
    private Integer cntAcc;

    /** 疲劳同比,年同比 */
    private Double yearRate;

    /** 疲劳环比 */
    private Double ringRatio;

}
