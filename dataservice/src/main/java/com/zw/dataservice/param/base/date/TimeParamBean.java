/*
 * Takes a start and end time as strings. checkQueryParam converts each one through
 * QueryParamCheckUtil.checkSetTimeParam, with its error message, and stores the returned Long in
 * the matching query field.
 */
package com.zw.dataservice.param.base.date;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import lombok.Data;

/**
 * @ClassName: TimeParamBean
 * @Description: 按时间查询参数
 */
@Data
public class TimeParamBean implements QueryParamCheck{


    /**
     * No dateTimeMethod is given here, so this field is checked against the annotation's default
     * pattern.
     */
    @DateTimeCheck(message = "查询开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;

    @DateTimeCheck(message = "查询结束时间格式错误", dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * Holds the converted start time, which checkQueryParam sets from startTime.
     */
    private Long queryStartTime;

    private Long queryEndTime;

    @Override
    public void checkQueryParam() {
        setQueryStartTime(QueryParamCheckUtil.checkSetTimeParam(getStartTime(),"查询开始时间格式错误",false));
        setQueryEndTime(QueryParamCheckUtil.checkSetTimeParam(getEndTime(),"查询结束时间格式错误",false));
    }
}
