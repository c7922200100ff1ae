/*
 * Validates a single-monitor, single-month request by converting its id and yyyyMM month, through
 * QueryParamCheckUtil, into the byte and Long fields used for querying.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>Description:单个监控对象单月查询相关参数<p>
 *
 */
@Data
public class SingleMonitorSingleMonthQueryParam implements QueryParamCheck {
    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象ID不能为空")
    private String monitorId;

    /**
     * 二进制的监控对象ID
     */
    private byte[] byteMonitorIdByte;

    /**
     * 查询月份
     */
    @DateTimeCheck(message = "查询月份格式错误",dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMM")
    private String month;


    /**
     * 查询月份
     */
    private Long queryMonth;

    /**
     * 检查参数
     */
    @Override
    public void checkQueryParam() {
        // The id is converted before the month is checked, so a bad id is reported first; the util
        // receives the message to use when the id is rejected.
        setByteMonitorIdByte(QueryParamCheckUtil.checkSetSignUuidParam(getMonitorId(),
              "参数错误-监控对象不正确,不是合法的UUID"));
        setQueryMonth(QueryParamCheckUtil.checkSetMonthParam(this.getMonth(),"查询月份格式错误",false));
    }
}
