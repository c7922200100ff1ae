package com.zw.dataservice.domain.monitor;

import lombok.Data;

/**
 * 监控对象信息, the fields of the Redis db 10 hash "MONITOR:INFO:监控对象id"
 */
@Data
public class MonitorConfigInfoDO {

    /**
     * 监控对象名称
     */
    private String name;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 所属企业名称
     */
    private String orgName;
}
