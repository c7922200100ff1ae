/*
 * Holds the query parameters for forwarded alarm records. Annotations check that the required
 * strings are present, that the times are well formed and that the flags are 0 or 1.
 * checkQueryParam then turns the raw strings into query-ready fields: monitor IDs and the optional
 * platform ID into sets of byte arrays, and the times into Longs whose order is checked. It also
 * turns the comma-separated alarm types into a set of integers. Every derived field is null until
 * checkQueryParam runs.
 */
package com.zw.dataservice.param.alarm.t809;

import com.zw.common.exception.param.RequestParamException;
import com.zw.common.util.enumerate.SignColorEnum;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.dataservice.validator.EnumCheck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class T809ForwardAlarmQueryParam extends PageParamBean implements QueryParamCheck {

    // 监控对象id
    @NotBlank(message = "监控对象id不能为空")
    private String   monitorIds;

    // 报警类型
    @NotBlank(message = "报警类型不能为空")
    private String      alarmTypes;

    // 查询开始时间
    @DateTimeCheck(message = "查询开始时间格式错误", dateTime = DateCheckValidator.class)
    private String        startTime;

    // 查询结束时间
    @DateTimeCheck(message = "查询结束时间格式错误", dateTime = DateCheckValidator.class)
    private String        endTime;

    // 809转发服务平台Id，可为空
    private String t809PlatId;

    // 报警处理状态，取值0或1
    @Max(value = 1, message = "报警处理状态错误")
    @Min(value = 0, message = "报警处理状态错误")
    private Integer        status;

    // 报警上报标识，取值0或1
    @Max(value = 1, message = "报警上报标识错误")
    @Min(value = 0, message = "报警上报标识错误")
    private Integer        reportFlag;

    // 报警漏报标识，取值0或1
    @Max(value = 1, message = "报警漏报标识错误")
    @Min(value = 0, message = "报警漏报标识错误")
    private Integer        failureFlag;

    // 报警来源
    @EnumCheck(required = false, enumClass = SignColorEnum.class, message = "报警来源错误")
    private Integer        warnSrc;


    /**
     * Derived from monitorIds by checkQueryParam.
     */
    private Set<byte[]> byteMonitorIdList;
    // 报警类型集合
    private Set<Integer> alarmTypeList;
    /**
     * Stays null when t809PlatId is blank, because checkT809PlatId skips the conversion.
     */
    private Set<byte[]> bytePlatIdList;
    /**
     * Together with queryEndTime, parsed from the string times by checkQueryParam.
     */
    private Long queryStartTime;
    private Long queryEndTime;

    @Override
    public void checkQueryParam() {
        // 监控对象id
        setByteMonitorIdList(QueryParamCheckUtil.checkSetUuidParam(getMonitorIds(), "参数错误-监控对象不正确,不是合法的UUID", true));

        // 开始时间、结束时间
        setQueryStartTime(QueryParamCheckUtil.checkSetTimeParam(getStartTime(), "查询开始时间格式错误", true));
        setQueryEndTime(QueryParamCheckUtil.checkSetTimeParam(getEndTime(), "查询结束时间格式错误", true));
        // Comes after both setters because it compares the parsed values.
        QueryParamCheckUtil.checkStartTimeAndEndTime(getQueryStartTime(), getQueryEndTime());
        // 报警类型验证
        checkAlarmType();
        // Runs last; a missing platform ID is allowed and only narrows nothing.
        checkT809PlatId();
    }

    private void checkAlarmType() {
        Set<Integer> alarmTypeList = null;
        try {
            // Each comma-separated part is trimmed before parsing, and the Set drops repeats; for
            // example, "3, 7,3" yields {3, 7}.
            alarmTypeList = new ArrayList<>(Arrays.asList(this.alarmTypes.split(","))).stream().
                    map(s -> Integer.parseInt(s.trim())).collect(Collectors.toSet());
            setAlarmTypeList(alarmTypeList);
        }catch (Exception e) {
            throw new RequestParamException("报警类型错误");
        }
    }

    private void checkT809PlatId() {
        // A null or blank platform ID means no platform filter, so no UUID check is done.
        if (StringUtils.isNotBlank(getT809PlatId())) {
            setBytePlatIdList(QueryParamCheckUtil.checkSetUuidParam(getT809PlatId(), "参数错误-809转发平台ID不正确,不是合法的UUID", false));
        }

    }
}
