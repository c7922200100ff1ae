/*
 * Validates a monitor time-range query. checkQueryParam converts the id string into a set of id
 * byte arrays and the start and end strings into numeric times, then checks the two times
 * together. Unlike the date variant, the time annotations give no format and so use the
 * validator's default.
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
public class MonitorTimeQueryParam implements QueryParamCheck {

    @NotBlank(message = "监控对象ID不能为空")
    private String monitorIds;

    @DateTimeCheck(message = "查询开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;

    @DateTimeCheck(message = "查询结束时间格式错误", dateTime = DateCheckValidator.class)
    private String endTime;

    private Long queryStartTime;

    private Long queryEndTime;

    private Set<byte[]> byteMonitorIdList;

    @Override
    public void checkQueryParam() {
        setByteMonitorIdList(QueryParamCheckUtil.checkSetUuidParam(getMonitorIds(), "参数错误-监控对象不正确,不是合法的UUID", false));
        setQueryStartTime(QueryParamCheckUtil.checkSetTimeParam(getStartTime(), "查询开始时间格式错误", false));
        setQueryEndTime(QueryParamCheckUtil.checkSetTimeParam(getEndTime(), "查询结束时间格式错误", false));
        // Must follow both setters, since it reads the converted times rather than the raw
        // strings.
        QueryParamCheckUtil.checkStartTimeAndEndTime(getQueryStartTime(), getQueryEndTime());
    }
}
