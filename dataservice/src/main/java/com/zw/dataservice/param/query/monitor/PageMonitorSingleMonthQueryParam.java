/*
 * Paged query parameters for monitored objects over one month. After bean validation,
 * checkQueryParam fills byteMonitorIdByte from monitorIds and fills queryMonth, a seconds
 * timestamp, from the yyyyMM month text, each with its own error message.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 *   监控对象按月查询
 *
 */
@Data
public class PageMonitorSingleMonthQueryParam  extends PageParamBean implements QueryParamCheck {
    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象ID不能为空")
    private String monitorIds;

    /**
     * 监控对象ID
     */
    private Set<byte[]> byteMonitorIdByte;
    /**
     * 月份
     */
    @DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String month;
    /**
     * 查询月份
     * 秒时间戳
     */
    private Long queryMonth;

    /**
     * No parent check is called here. Ids are converted before the month, so a bad id is reported
     * before a bad month.
     */
    @Override
    public void checkQueryParam() {

        // 监控对象ID
        setByteMonitorIdByte(QueryParamCheckUtil.checkSetUuidParam(this.getMonitorIds(),
                    "参数错误-监控对象不正确,不是合法的UUID", false));

        // 月份 秒时间戳
        setQueryMonth(QueryParamCheckUtil.checkSetMonthParam(this.getMonth(),
                "查询月份格式错误", false));
    }
}
