package com.zw.dataservice.domain.location.report;

import lombok.Data;

@Data
public class AccStatisticDO {

    // 服务监控id 字节
    private byte[] monitorIdByte;

    // 服务监控id 字符
    private String monitorId;

    // 监控对象名称
    private String monitorName;

    // 日期
    private Long day;

    // 组织名称
    private String orgName;

    // 监控对象组
    private String groupName;

    // 开启次数
    private Integer openNum;

    // 发动机工作时长, 单位秒
    private Long duration;

    // 里程数据
    private Double mile;

}
