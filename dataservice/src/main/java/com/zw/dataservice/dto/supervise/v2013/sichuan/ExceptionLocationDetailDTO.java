package com.zw.dataservice.dto.supervise.v2013.sichuan;

import lombok.Data;

/**
 * @description 部位/模式异常解析明细
 */

@Data
public class ExceptionLocationDetailDTO {

    /** 监控对象名*/
    private String monitorName;

    /** 标识颜色*/
    private Integer signColor;

    /** 监控对象类型*/
    private String objectType;

    /** 所属组名*/
    private String groupName;

    /** 部位/模式0x8104查询次数*/
    private Integer locationNum;

    /** 部位/模式0x0704无效次数*/
    private Integer invalidNum;

    /** 统计时间*/
    private Long time;
}
