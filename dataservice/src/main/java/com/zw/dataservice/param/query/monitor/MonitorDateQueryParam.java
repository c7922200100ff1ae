/*
 * Holds a monitor date-range query as a raw id string and two yyyyMMdd date strings.
 * checkQueryParam turns these into a set of id byte arrays and numeric start and end values. The
 * raw fields must be filled before checkQueryParam runs, since each derived field is read from
 * them.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MonitorDateQueryParam implements QueryParamCheck {

    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    @DateTimeCheck(message = "查询开始日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String startDate;

    @DateTimeCheck(message = "查询结束日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String endDate;

    /**
     * Stays null until checkQueryParam fills it from monitorIds.
     */
    private Set<byte[]> monitorIdList;

    private Long queryStartDate;

    private Long queryEndDate;

    @Override
    public void checkQueryParam() {
        setMonitorIdList(QueryParamCheckUtil.checkSetUuidParam(getMonitorIds(), "参数错误-监控对象不正确,不是合法的UUID", false));
        setQueryStartDate(QueryParamCheckUtil.checkSetDateParam(getStartDate(), "查询开始日期格式错误", false));
        setQueryEndDate(QueryParamCheckUtil.checkSetDateParam(getEndDate(), "查询结束日期格式错误", false));
        // Runs after both setters, so it compares the converted values rather than the raw
        // strings.
        QueryParamCheckUtil.checkStartTimeAndEndTime(getQueryStartDate(), getQueryEndDate());
    }
}
