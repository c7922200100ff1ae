package com.zw.dataservice.domain.monitor;

import lombok.Data;

/**
 * 监控对象配置信息, the JSON stored in Redis db 10 under "监控对象id_config_list"
 */
@Data
public class MonitorConfigListDO {

    /**
     * 车牌号
     */
    private String carLicense;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 所属分组名称
     */
    private String groupName;
}
