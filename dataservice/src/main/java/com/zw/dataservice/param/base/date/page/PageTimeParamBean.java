/*
 * Holds a paged query limited by a start and end time, given as strings that the DateTimeCheck
 * annotations validate. checkQueryParam parses both strings into Long fields through
 * QueryParamCheckUtil and then checks them as a pair, so callers must invoke it before reading the
 * query fields.
 */
package com.zw.dataservice.param.base.date.page;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import lombok.Data;

@Data
public class PageTimeParamBean extends PageParamBean implements QueryParamCheck {

    @DateTimeCheck(message = "查询开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;

    @DateTimeCheck(message = "查询结束时间格式错误", dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * 由 checkQueryParam 根据 startTime 解析得到
     */
    private Long queryStartTime;

    /**
     * Filled from endTime by checkQueryParam, and null until then.
     */
    private Long queryEndTime;

    @Override
    public void checkQueryParam() {
        this.setQueryStartTime(QueryParamCheckUtil.checkSetTimeParam(this.getStartTime(), "查询开始时间格式错误", false));
        this.setQueryEndTime(QueryParamCheckUtil.checkSetTimeParam(this.getEndTime(), "查询结束时间格式错误", false));
        // This is called last, so it compares the two parsed values set just above.
        QueryParamCheckUtil.checkStartTimeAndEndTime(this.getQueryStartTime(), this.getQueryEndTime());
    }
}
