/*
 * Paging parameters for one organization over a date range that must fall inside a single calendar
 * month. checkQueryParam parses both yyyyMMdd dates into Long values and validates the pair with
 * QueryParamCheckUtil. It then converts the organization ID to bytes and derives the yyyyMM month
 * from the start date. queryStartDate, queryEndDate, orgIdByte and month are only filled after
 * that call.
 */
package com.zw.dataservice.param.query.org;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;

@Data
public class PageSingleOrgMonthDateQueryParam extends PageParamBean implements QueryParamCheck {
    @NotBlank(message="企业id不能为空")

    private String organizationId;
    /**
     * 查询使用
     */
    private byte[] orgIdByte;
    /**
     * 查询某个月的数据,传的开始时间和结束时间,需要保证是一个月以内的
     */
    @DateTimeCheck(message = "开始日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String startDate;

    @DateTimeCheck(message = "结束日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String endDate;
    /**
     * 查询使用
     */
    private Long queryStartDate;
    private Long queryEndDate;
    /**
     * 月份yyyyMM格式
     */
    private String month;

    /**
     * Order matters: checkIsMonth unboxes queryStartDate and queryEndDate, so the date parsing
     * must run before it.
     */
    @Override
    public void checkQueryParam() {
        /**
         * 校验日期参数
         */
        setQueryStartDate(QueryParamCheckUtil.checkSetDateParam(getStartDate(), "查询开始日期格式错误", false));
        setQueryEndDate(QueryParamCheckUtil.checkSetDateParam(getEndDate(), "查询结束日期格式错误", false));
        /**
         * 判断开始和结束时间是否合法
         */
        QueryParamCheckUtil.checkStartDateAndEndDate(getQueryStartDate(), getQueryEndDate());
        /**
         * 校验企业id
         */
        checkOrgId();
        /**
         * 判断是否是同一个月
         */
        checkIsMonth();
    }

    /**
     * 判断是否是uuid
     */
    private void checkOrgId(){
        String org = getOrganizationId();
        try {
            // Any exception from the conversion, such as one from a malformed ID string, is
            // rethrown as a RequestParamException with the UUID error message.
            setOrgIdByte(UuidUtils.getBytesFromStr(org));
        }catch (Exception e){
            throw new RequestParamException("参数错误-企业ID不正确,不是合法的UUID");
        }
    }

    private void checkIsMonth(){
        // The query dates are treated as epoch seconds and read in PaasDateUtil.zoneOffset, so the
        // month boundary is judged in that offset.
        LocalDate startTimeLocalTime = LocalDateTime.ofEpochSecond(getQueryStartDate(), 0, PaasDateUtil.zoneOffset).toLocalDate();
        LocalDate endTimeLocalTime = LocalDateTime.ofEpochSecond(getQueryEndDate(), 0, PaasDateUtil.zoneOffset).toLocalDate();
        int startMonth = startTimeLocalTime.getMonthValue();
        int endMonth = endTimeLocalTime.getMonthValue();
        // The year is compared too, so 20230115 to 20240120 fails although both month values are
        // 1, and 20240131 to 20240201 fails on the month.
        if(startTimeLocalTime.getYear() != endTimeLocalTime.getYear() || startMonth != endMonth){
            throw new RequestParamException("开始时间和结束时间必须是同一个月,不支持跨月查询");
        }
        // Formats the start date's seconds as yyyyMM, so a start of 20240305 gives the month
        // 202403.
        setMonth(PaasDateFormatUtil.timestampSecFormat(getQueryStartDate(), "yyyyMM"));
    }
}
