package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * @description 部位/模式异常上报统计
 */

@Data
public class ExceptionLocationStatisticDTO {

    /** 监控对象id*/
    private String monitorId;

    /** 监控对象名*/
    private String monitorName;

    /** 标识颜色*/
    private Integer signColor;

    /** 监控对象类型*/
    private String objectType;

    /** 所属组名*/
    private String groupName;

    /** 部位/模式0x8104未查询天数*/
    private Integer noLocationDayNum;

    /** 部位/模式0x8104已查询天数占总天数 (百分比)*/
    private Double locationRatio;

    /** 部位/模式0x0704无效的天数*/
    private Integer invalidDayNum;

    /** 部位/模式0x0704无效的次数*/
    private Integer invalidNum;

    /** 部位/模式0x0704无效的比例*/
    private Double ration;
}
