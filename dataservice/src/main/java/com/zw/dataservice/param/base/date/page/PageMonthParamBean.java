/*
 * Holds a paged query limited by a start and end month, given as yyyyMM strings whose format the
 * DateTimeCheck annotations validate. checkQueryParam turns both strings into Long fields through
 * QueryParamCheckUtil and then checks them as a pair, so it must run before the query fields are
 * read.
 */
package com.zw.dataservice.param.base.date.page;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import lombok.Data;

@Data
public class PageMonthParamBean extends PageParamBean implements QueryParamCheck {

    @DateTimeCheck(message = "开始月格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String startMonth;

    @DateTimeCheck(message = "结束月格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String endMonth;

    /**
     * 由 checkQueryParam 根据 startMonth 解析得到
     */
    private Long queryStartMonth;

    /**
     * Filled from endMonth by checkQueryParam, and null until that method runs.
     */
    private Long queryEndMonth;

    @Override
    public void checkQueryParam() {
        this.setQueryStartMonth(QueryParamCheckUtil.checkSetMonthParam(this.getStartMonth(), "查询开始月份格式错误", false));
        this.setQueryEndMonth(QueryParamCheckUtil.checkSetMonthParam(this.getEndMonth(), "查询结束日期格式错误", false));
        // This runs after both setters, so the range check sees the parsed Long values and not the
        // raw strings.
        QueryParamCheckUtil.checkStartMonthAndEndMonth(this.getQueryStartMonth(), this.getQueryEndMonth());
    }
}
