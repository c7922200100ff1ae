/*
 * Adds a required break length in seconds to the single-monitor time query.
 */
package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ContinuityQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 中断时长，单位秒
     */
    @NotNull(message = "中断时长不能为空")
    private Integer breakSecond;

    @Override
    public void checkQueryParam() {
        super.checkQueryParam();
    }
}
