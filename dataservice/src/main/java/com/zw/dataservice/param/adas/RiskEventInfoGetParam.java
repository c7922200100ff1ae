package com.zw.dataservice.param.adas;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 风险事件详情获取
 */
@Data
public class RiskEventInfoGetParam {

    /**
     * 风险事件id
     */
    @NotEmpty
    private String riskEventId;
}
