/*
 * Carries the parameters for a history-position query, adding two 0/1 flags to the single-monitor
 * time query it extends. Bean-validation bounds check the flags, and checkQueryParam adds nothing
 * beyond the parent's checks.
 */
package com.zw.dataservice.param.location;

import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description 查询历史定位点传递的参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HistoryPositionalQueryParam extends SingleMonitorTimeQueryParam {

    /**
     * 补传标识
     */
    @Max(value = 1, message = "补传标识错误")
    @Min(value = 0, message = "补传标识错误")
    private Integer reissueFlag;

    /**
     * 定位无效标识
     */
    @Max(value = 1, message = "定位无效标识错误")
    @Min(value = 0, message = "定位无效标识错误")
    private Integer invalidFlag;

    /**
     * 通用参数校验
     */
    @Override
    public void checkQueryParam() {
       // Only the parent's checks run here. The two flags are checked solely by @Min/@Max, which
       // in Bean Validation accept null, so an omitted flag passes.
       super.checkQueryParam();
    }
}
