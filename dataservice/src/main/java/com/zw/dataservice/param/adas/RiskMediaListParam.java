package com.zw.dataservice.param.adas;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 事件相关媒体数据批量获取
 */
@Data
public class RiskMediaListParam {

    /**
     * 媒体数据ids
     */
    @NotEmpty
    private String mediaIds;
}
