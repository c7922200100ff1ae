/*
 * Validates and converts a request for 809-forwarding-platform records over a day range that must
 * fall within one calendar month. The bean validation annotations check the raw string formats and
 * the link type. checkQueryParam then parses the id string into a set of byte arrays, turns the
 * yyyyMMdd strings into epoch seconds, checks their order, rejects ranges that cross a month, and
 * stores the yyyyMM month. The derived fields are filled in checkQueryParam, so it must run before
 * they are read.
 */
package com.zw.dataservice.param.location;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Set;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateFormatUtils;

@Data
public class T809PlatformDateQueryParam extends PageParamBean implements QueryParamCheck {

    @NotBlank(message = "809转发平台ID不能为空")
    private String t809platformIds;

    /**
     * Parsed form of t809platformIds, set by checkQueryParam.
     */
    private Set<byte[]> t809platformIdList;

    @DateTimeCheck(message = "查询开始日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String startDate;

    @DateTimeCheck(message = "查询结束日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String endDate;

    /**
     * 链路类型
     */
    @Max(value = 2, message = "链路类型错误")
    @Min(value = 1, message = "链路类型错误")
    private Integer linkType;

    /**
     * Epoch seconds for startDate, set by checkQueryParam and later read with
     * PaasDateUtil.zoneOffset.
     */
    private Long queryStartDate;

    private Long queryEndDate;

    /**
     * 查询月份
     */
    private String month;

    @Override
    public void checkQueryParam() {
        //检测809转发平台ID
        this.setT809platformIdList(QueryParamCheckUtil.checkSetUuidParam(this.getT809platformIds(),
                "参数错误-809转发平台ID不正确,不是合法的UUID", true));

        //检测开始时间
        this.setQueryStartDate(QueryParamCheckUtil.checkSetDateParam(this.getStartDate(), "查询开始日期格式错误", false));

        //检测结束时间
        this.setQueryEndDate(QueryParamCheckUtil.checkSetDateParam(this.getEndDate(), "查询结束日期格式错误", false));

        //检测开始、结束时间大小关系
        QueryParamCheckUtil.checkStartDateAndEndDate(this.getQueryStartDate(), this.getQueryEndDate());

        // 检测时间范围是不是同一个月
        LocalDate startTimeLocalTime = LocalDateTime.ofEpochSecond(this.getQueryStartDate(), 0, PaasDateUtil.zoneOffset).toLocalDate();
        LocalDate endTimeLocalTime = LocalDateTime.ofEpochSecond(this.getQueryEndDate(), 0, PaasDateUtil.zoneOffset).toLocalDate();

        // The year and the month must both match. A range from January 31 to February 1 fails on
        // the month, and the same month in two different years fails on the year.
        int startMonth = startTimeLocalTime.getMonthValue();
        int endMonth = endTimeLocalTime.getMonthValue();

        if (startMonth != endMonth || startTimeLocalTime.getYear() != endTimeLocalTime.getYear()) {
            throw new RequestParamException("开始时间和结束时间必须是同一个月,不支持跨月查询");
        }

        // Multiplying by 1000 turns seconds into the milliseconds DateFormatUtils expects. The
        // start value is enough here because the check above ties it to the end's month.
        this.setMonth(DateFormatUtils.format(this.getQueryStartDate() * 1000, "yyyyMM"));
    }

}
