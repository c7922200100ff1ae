/*
 * Takes a start and end month as yyyyMM strings, checked through the DateTimeCheck annotation.
 * checkQueryParam passes each month string, with its error message, to
 * QueryParamCheckUtil.checkSetMonthParam and stores the returned Long in queryStartMonth or
 * queryEndMonth.
 */
package com.zw.dataservice.param.base.date;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import lombok.Data;

/**
 * @ClassName: MonthParamBean
 * @Description: 按月份查询参数
 */
@Data
public class MonthParamBean implements QueryParamCheck {


    @DateTimeCheck(message = "查询开始月份格式错误",dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String startMonth;

    @DateTimeCheck(message = "查询结束月份格式错误",dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String endMonth;

    /**
     * Holds the converted start month, which checkQueryParam sets from startMonth.
     */
    private Long queryStartMonth;

    private Long queryEndMonth;

    @Override
    public void checkQueryParam() {
        // The start and end months are converted in turn, each with its own format message.
        setQueryStartMonth(QueryParamCheckUtil.checkSetMonthParam(getStartMonth(),"查询开始月份格式错误",false));
        setQueryEndMonth(QueryParamCheckUtil.checkSetMonthParam(getEndMonth(),"查询结束月份格式错误",false));
    }
}
