/*
 * Holds a query for one organization over one calendar month. After bean validation has checked
 * the fields, checkQueryParam turns the organization id string into a byte array. It also turns
 * the yyyyMM month string into a numeric month value plus the first-day and last-day times of that
 * month, which later query code reads.
 */
package com.zw.dataservice.param.query.org;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Arrays;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 单个企业单月的查询参数.
 */
@Data
public class SingleOrgSingleMonthQueryParam implements QueryParamCheck {

    @NotBlank(message = "企业ID不能为空")
    private String organizationId;

    private byte[] byteOrgIdByte;

    /**
     * 月份.
     */
    @DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String month;

    private Long queryMonth;

    private Long queryMonthFirstDay;

    private Long queryMonthEndDay;


    @Override
    public void checkQueryParam() {
        // The message string is the error text given to the helper, which checks the id and
        // returns its byte form.
        this.setByteOrgIdByte(QueryParamCheckUtil.checkSetSignUuidParam(this.getOrganizationId(), "参数错误-企业ID不正确,不是合法的UUID"));

        this.setQueryMonth(QueryParamCheckUtil.checkSetMonthParam(this.getMonth(), "查询月份格式错误", false));
        // These two steps must run after the month is converted, since both read queryMonth.
        this.setQueryMonthFirstDay(PaasDateUtil.getMonthFistDayTime(this.getQueryMonth()));
        this.setQueryMonthEndDay(PaasDateUtil.getMonthLastDayTime(this.getQueryMonth()));
    }

}
