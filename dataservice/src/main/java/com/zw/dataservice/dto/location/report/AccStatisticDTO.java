package com.zw.dataservice.dto.location.report;

import lombok.Data;

/**
 * ACC开关统计信息
 */
@Data
public class AccStatisticDTO {

    // 监控对象id
    private String monitorId;

    // 监控对象名称
    private String monitorName;

    // 组织名称
    private String orgName;

    // 监控对象组
    private String groupName;

    // 开启次数
    private Integer openNum;

    // 发动机工作时长（时分秒）
    private String duration;

    // 里程
    private Double mile;
}
