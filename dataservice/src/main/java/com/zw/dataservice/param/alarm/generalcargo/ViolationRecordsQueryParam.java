/*
 * Validates and converts a general-cargo violation-record query. checkParam reads the
 * organization's monitor ids from Redis, optionally narrowed by fuzzyMonitorIds, and converts them
 * to bytes. It then parses both time strings into epoch milliseconds, splits alarmTypes into
 * integers and bounds maxRecorder. byteMonitorIdList, alarmQueryStartTime, alarmQueryEndTime and
 * alarmTypeList are filled only as side effects of checkParam.
 */
package com.zw.dataservice.param.alarm.generalcargo;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.utils.RedisHelper;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Description 普货用户模块参数实体类约定
 */
@Data
public class ViolationRecordsQueryParam {

    @NotBlank(message = "企业id不能为空")
    private String organizationId;

    @DateTimeCheck(message = "查询开始时间错误", dateTime = DateCheckValidator.class)
    private String startTime;

    @DateTimeCheck(message = "查询结束时间错误", dateTime = DateCheckValidator.class)
    private String endTime;

    @NotBlank(message = "报警类型不能为空")
    private String alarmTypes;

    @NotNull(message = "查询数量限制不能为空")
    private Integer maxRecorder;

    private String fuzzyMonitorIds;

    private Set<byte[]> byteMonitorIdList;

    private Long alarmQueryStartTime;

    private Long alarmQueryEndTime;

    private List<Integer> alarmTypeList;


    /**
     * Steps run in order, and a RequestParamException from any check stops the later ones, leaving
     * their derived fields unset.
     */
    public void checkParam(){
        getOrgMonitorId();
        checkQueryTime();
        checkAlarmTypes();
        checkMaxRecorder();
    }


    /**
     * 获取企业与监控对象关联关系
     */
    private void getOrgMonitorId() {
        Set<String> groupCargoMonitorId = RedisHelper.getGroupCargoMonitorIdList(getOrganizationId());
        // Keeps only the requested ids that belong to the organization: cached {a,b,c} with
        // fuzzyMonitorIds "b,d" gives {b}. An empty cached set skips this filter.
        if (CollectionUtils.isNotEmpty(groupCargoMonitorId)&&StringUtils.isNotBlank(fuzzyMonitorIds)){
            groupCargoMonitorId = Arrays.stream(fuzzyMonitorIds.split(",")).filter(groupCargoMonitorId::contains).collect(Collectors.toSet());
        }
        // With no matching ids, byteMonitorIdList keeps its previous value, which is null unless
        // it was set earlier.
        if (CollectionUtils.isEmpty(groupCargoMonitorId)) {
            return;
        }
        setByteMonitorIdList(UuidUtils.batchTransition(groupCargoMonitorId));
    }

    /**
     * 校验时间是否正确
     */
    private void checkQueryTime() {
        Long queryStartTime;
        Long queryEndTime;
        try {
            // Both strings must match the 14-digit pattern, and a failure on either one reports
            // the same time-range error.
            queryStartTime = DateUtils.parseDate(getStartTime(), "yyyyMMddHHmmss").getTime();
            queryEndTime = DateUtils.parseDate(getEndTime(), "yyyyMMddHHmmss").getTime();
        } catch (ParseException e) {
            throw new RequestParamException("查询参数-报修时间范围错误");
        }
        setAlarmQueryStartTime(queryStartTime);
        setAlarmQueryEndTime(queryEndTime);
    }

    private void checkAlarmTypes() {
        List<Integer> alarmTypeList;
        try{
            // "1, 2" gives [1, 2]. An empty piece such as the one in "1,,2", a non-number or a
            // null alarmTypes is caught and rethrown as 报警类型错误.
            alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(","))).stream().map(s ->
                    Integer.parseInt(s.trim())).collect(Collectors.toList());
        }catch (Exception e){
            throw new RequestParamException("报警类型错误");
        }
        setAlarmTypeList(alarmTypeList);
    }

    private void checkMaxRecorder(){
        // Accepted values are 1 to 5000 and -1, while 0 and anything below -1 are rejected.
        if(getMaxRecorder() > 5000){
            throw new RequestParamException("查询数量限制最多为5000");
        }else if(getMaxRecorder() == 0){
            throw new RequestParamException("查询数量限制不能为0");
        }else if(getMaxRecorder() < -1){
            throw new RequestParamException("查询数量限制错误");
        }
    }
}
