/*
 * Takes a start and end date as yyyyMMdd strings, checked through the DateTimeCheck annotation.
 * checkQueryParam passes each date string, with its error message, to QueryParamCheckUtil and
 * stores the returned Long in the matching query field.
 */
package com.zw.dataservice.param.base.date;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import lombok.Data;

/**
 * @ClassName: DateParamBean
 * @Description: 按日期查询参数
 */
@Data
public class DateParamBean implements QueryParamCheck {


    @DateTimeCheck(message = "查询开始日期格式错误",dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMMdd")
    private String startDate;

    @DateTimeCheck(message = "查询结束日期格式错误",dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMMdd")
    private String endDate;

    /**
     * Holds the converted start date, which checkQueryParam sets from startDate.
     */
    private Long queryStartDate;

    private Long queryEndDate;

    @Override
    public void checkQueryParam() {
        // The start and end dates are converted one after the other, each with its own message, so
        // a failure can name the date that is wrong.
        setQueryStartDate(QueryParamCheckUtil.checkSetDateParam(getStartDate(),"查询开始日期格式错误",false));
        setQueryEndDate(QueryParamCheckUtil.checkSetDateParam(getEndDate(),"查询结束日期格式错误",false));
    }
}
