package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

@Data
public class LocationStatsDetailDO {
    //车辆Id
    private String monitorId;
    //车辆Id,16进制
    private byte[] monitorIdByte;
    //统计时段,每天起始的utc时刻
    private Long day;
    //车牌号
    private String monitorName;
    //车牌颜色
    private Integer signColor;
    //监控对象类型
    private String objectType;
    //所属部门名称
    private String groupName;
    //总数量
    private Integer totalNum;
    //无效数量
    private Integer invalidNum;
    //中断数量
    private Integer interruptNum;
    //漂移数量
    private Integer offLineMoverNum;
    //存在质量问题数据占比
    private Double ratio;
}
