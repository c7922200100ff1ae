package com.zw.dataservice.domain.location.report.vehicleinfostatistic;

import lombok.Data;

/**
 * 车辆信息统计表(组汇总信息)日表&月表 公共特性
 *
 */
@Data
public class GroupInfoStatsCommonField {

    //组ID
    private byte[] groupId;
    //组ID字符串(16进制)
    private String groupIdStr;
    //组 名称
    private String groupName;
    //监控对象数量
    private Integer monitorNum;
    //接入数量
    private Integer accessNum;
    //接入上线数量
    private Integer uplineNum;
    //接入率
    private Double accessRate;
    //上线率
    private Double uplineRate;
    //轨迹完整率
    private Double trackFullRate;
    //定位合格率
    private Double positionalPassRate;
    //漂移率
    private Double driftRate;
    //超速总次数
    private Integer overSpeedNum;
    //疲劳驾驶总时长
    private Long fatigueDuration;
}
