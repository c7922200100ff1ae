package com.zw.dataservice.param.base.date.page;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import lombok.Data;

@Data
public class PageDateParamBean extends PageParamBean implements QueryParamCheck {

    /**
     * Expects yyyyMMdd, e.g. 20240101.
     */
    @DateTimeCheck(message = "查询开始日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String startDate;

    @DateTimeCheck(message = "查询结束日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String endDate;

    /**
     * 由 checkQueryParam 根据 startDate 解析得到, 秒级时间戳
     */
    private Long queryStartDate;

    /**
     * Set by checkQueryParam from endDate, in epoch seconds.
     */
    private Long queryEndDate;

    @Override
    public void checkQueryParam() {
        this.setQueryStartDate(QueryParamCheckUtil.checkSetDateParam(this.getStartDate(), "查询开始日期格式错误", false));
        this.setQueryEndDate(QueryParamCheckUtil.checkSetDateParam(this.getEndDate(), "查询结束日期格式错误", false));
        // Compares the parsed values, so it must follow both setters.
        QueryParamCheckUtil.checkStartDateAndEndDate(this.getQueryStartDate(), this.getQueryEndDate());
    }
}
