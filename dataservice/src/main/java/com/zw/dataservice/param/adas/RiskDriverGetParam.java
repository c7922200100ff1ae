package com.zw.dataservice.param.adas;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 风险事件驾驶员信息查询
 */
@Data
public class RiskDriverGetParam {

    /**
     * 事件id
     */
    @NotEmpty
    private String riskId;
}
