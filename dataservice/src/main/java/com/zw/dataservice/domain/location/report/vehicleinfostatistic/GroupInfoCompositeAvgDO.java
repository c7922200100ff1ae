package com.zw.dataservice.domain.location.report.vehicleinfostatistic;

import lombok.Data;

/** (按时间) 车辆信息综合统计平均值
 */
@Data
public class GroupInfoCompositeAvgDO {
    /** 时间 */
    private Long day;
    /** 接入率 */
    private Double avgAccessRate;
    /** 在线率 */
    private Double avgUplineRate;
    /** 轨迹完整率 */
    private Double avgTrackFullRate;
    /** 定位合格率 */
    private Double avgPositionalPassRate;
    /** 漂移率 */
    private Double avgDriftRate;
    /** 超速次数 */
    private  Double avgOverSpeedNum;
    /** 疲劳驾驶时间 */
    private Double avgFatigueDuration;
}
