package com.zw.dataservice.dto.supervise.v2013.shandong;

import lombok.Data;

/**
 * 车辆超时、跑偏报警记录
 */
@Data
public class ViolationRecordDTO {
    private String monitorId;
    private String monitorName;     //车牌号
    private String driverName;      //驾驶员
    private String time;            //报警开始时间 yyyyMMddHHmmssSSS
    private String location;        //报警开始位置(经度,纬度)
    private String address;         //报警开始地址
    private Integer violationReason;    //违规原因 1:超速 2:疲劳 3:其他
    private String dealInfo;        //处理类型
    private String msg;             //下发/处理消息
    private String gpsInfo;         //关联的GPS异常信息
    private String gpsDealInfo;     //关联的GPS异常处理类型
}
