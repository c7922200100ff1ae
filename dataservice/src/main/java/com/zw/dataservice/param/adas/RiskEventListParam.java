package com.zw.dataservice.param.adas;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 风险事件批量获取
 */
@Data
public class RiskEventListParam {

    /**
     * 风险事件ids
     */
    @NotEmpty
    private String riskEventIds;
}
