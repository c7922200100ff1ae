/*
 * Validates the handover query request and turns its text inputs into query-ready values.
 * checkParam runs the organization, time and alarm-type checks in that order and stops at the
 * first RequestParamException. Each check fills its derived field, which stays null until that
 * check has run. Other failures inside a check are rewrapped with a message specific to that
 * check.
 */
package com.zw.dataservice.param.composite.shandong;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 山东定制 - 交接班查询
 */
@Data
public class WorkHandOverRecordQueryParam {

    /**
     * 企业id
     */
    @NotBlank(message = "企业id不能为空")
    private String organizationIds;

    /**
     * 开始时间
     */
    @DateTimeCheck(message = "查询开始时间错误", dateTime = DateCheckValidator.class)
    private String startTime;

    /**
     * 结束时间
     */
    @DateTimeCheck(message = "查询结束时间错误", dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * 查询报警类型，多个使用逗号分隔 用于查询报警
     */
    @NotBlank(message = "报警类型不能为空")
    private String alarmType;

    /**
     * Distinct organization ids split from organizationIds, set by checkOrgId.
     */
    private Set<String> organizationIdList;

    private Set<Integer> alarmTypeList;

    /**
     * queryStartTime and queryEndTime hold the start and end as epoch seconds. checkTime sets them
     * together, and only when both times fall on the same day.
     */
    private Long queryStartTime;

    private Long queryEndTime;

    private List<byte[]> orgMonitorIdList;

    public void checkParam() {
        checkOrgId();
        checkTime();
        checkAlarmType();
    }

    private void checkOrgId() {
        try {
            // A HashSet drops duplicates before the limit check, so "a,a,b" counts as two ids; a
            // null organizationIds fails here and becomes the generic id error.
            Set<String> orgIdList = new HashSet<>(Arrays.asList(organizationIds.split(",")));
            if (orgIdList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
                throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
            }
            setOrganizationIdList(orgIdList);
        } catch (RequestParamException paramException) {
            throw paramException;
        } catch (Exception exception) {
            throw new RequestParamException("企业id错误");
        }
    }

    private void checkTime() {
        try {
            // Dividing the parsed millisecond value by 1000 gives epoch seconds, the unit stored
            // in queryStartTime and queryEndTime.
            Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime() / 1000;
            Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime() / 1000;
            long startTimeDayTime = PaasDateUtil.getDayStartTimestamp(queryStartTime);
            long endTimeDayTime = PaasDateUtil.getDayStartTimestamp(queryEndTime);
            // Both times must give the same day-start value, so a start at 23:00 and an end at
            // 01:00 the next day is rejected.
            if (startTimeDayTime != endTimeDayTime) {
                throw new RequestParamException("仅支持查询一天的数据,不支持跨天");
            }
            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        } catch (RequestParamException paramException) {
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("查询时间错误");
        }
    }

    private void checkAlarmType() {
        try {
            // Each comma-separated piece must parse with Integer.valueOf, so "1,x" fails as a
            // whole while "1,2,2" becomes {1, 2}.
            Set<Integer> alarmTypeSet = Arrays.stream(alarmType.split(",")).map(Integer::valueOf).collect(Collectors.toSet());
            setAlarmTypeList(alarmTypeSet);
        } catch (Exception exception) {
            throw new RequestParamException("报警类型错误");
        }
    }
}
