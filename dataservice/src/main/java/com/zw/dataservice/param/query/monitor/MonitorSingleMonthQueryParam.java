/*
 * Validates a single-month monitor query through the shared check utilities. It converts the id
 * string into a list of id byte arrays and the yyyyMM month into a numeric query month.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MonitorSingleMonthQueryParam implements QueryParamCheck {

    @NotBlank(message = "监控对象ID不能为空")
    private String monitorIds;

    @DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String month;

    private Long queryMonth;

    private List<byte[]> monitorIdList;

    @Override
    public void checkQueryParam() {
        // Copies the set returned by the utility into an ArrayList to fit the list-typed field.
        setMonitorIdList(new ArrayList<>(QueryParamCheckUtil.checkSetUuidParam(getMonitorIds(), "参数错误-监控对象不正确,不是合法的UUID", false)));
        setQueryMonth(QueryParamCheckUtil.checkSetMonthParam(getMonth(),"",false));
    }
}
