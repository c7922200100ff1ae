/*
 * Extends the organization paging query with an optional repair-day range and bounded malfunction
 * type and status filters. checkChildParam runs the inherited checks first, then turns the two
 * yyyyMMdd repair days into epoch seconds in the query fields.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.text.ParseException;
import java.util.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import lombok.Data;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 维修查询参数
 */
@Data
public class PageOrgDeviceRepairQueryParam extends PageOrgQueryParam {

    /**
     * 维修开始时间
     */
    @DateTimeCheck(message = "维修开始时间格式错误", required = false, dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String repairStartTime;

    /**
     * 维修结束时间
     */
    @DateTimeCheck(message = "维修结束时间格式错误", required = false, dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String repairEndTime;

    /**
     * 故障类型
     */
    @Max(value = 6, message = "故障类型错误")
    @Min(value = 0, message = "故障类型错误")
    private Integer malfunctionType;

    /**
     * 故障处理状态
     */
    @Max(value = 3, message = "故障处理状态错误")
    @Min(value = 0, message = "故障处理状态错误")
    private Integer malfunctionHandleStatus;

    /**
     * 查询参数-维修开始时间
     */
    private Long queryRepairStartTime;

    /**
     * 查询参数-维修结束时间
     */
    private Long queryRepairEndTime;

    /**
     * Call this instead of checkParam on this type, because it adds the repair-range conversion
     * after the inherited organization, time and monitor checks.
     */
    public void checkChildParam() {
        super.checkParam();
        checkRepairTime();
    }

    /**
     * 校验维修时间
     */
    private void checkRepairTime() {
        try {
            // The range is used only when both ends are given; if either is missing, both repair
            // query fields stay null.
            if (Objects.isNull(getRepairStartTime()) || Objects.isNull(getRepairEndTime())) {
                return;
            }
            // A day-only pattern parses to midnight in the default time zone, so equal start and
            // end days give the same seconds value.
            Long repairStartTime = DateUtils.parseDate(getRepairStartTime(), "yyyyMMdd").getTime() / 1000;
            Long repairEndTime = DateUtils.parseDate(getRepairEndTime(), "yyyyMMdd").getTime() / 1000;
            setQueryRepairStartTime(repairStartTime);
            setQueryRepairEndTime(repairEndTime);
        } catch (ParseException e) {
            throw new RequestParamException("查询参数-维修时间范围错误");
        }
    }
}
