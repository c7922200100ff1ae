/*
 * Request parameters for an alarm search. Bean-validation annotations check the raw string and
 * code fields. checkParam then turns the raw strings into the derived id, type and time fields
 * used by the query. Its three steps run in order, and the first failure stops the rest with a
 * RequestParamException whose message names the bad field.
 */
package com.zw.dataservice.param.alarm.v1;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

/**
 * description: 告警查询请求参数
 */
@Data
public class V1p1AlarmSearchParam extends PageParamBean {
    /**
     * 监控对象id
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    /**
     * 报警类型 多个之间使用半角逗号分割
     */
    @NotBlank(message = "报警类型不能为空")
    private String alarmTypes;

    /**
     * 查询开始时间
     */
    @DateTimeCheck(message ="开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;

    /**
     * 查询结束时间
     */
    @DateTimeCheck(message ="结束时间格式错误", dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * 查询处理状态
     */
    @Max(value = 1, message = "处理状态错误")
    @Min(value = 0, message = "处理状态错误")
    private Integer status;

    /**
     * 报警来源
     */
    @Max(value = 1, message = "报警来源错误")
    @Min(value = 0, message = "报警来源错误")
    private Integer alarmSource;

    /**
     * 推送方式
     */
    @Max(value = 2, message = "报警推送方式错误")
    @Min(value = 1, message = "报警推送方式错误")
    private Integer pushType;

    /**
     * 查询范围标识
     */
    @Max(value = 0, message = "查询范围标识错误")
    @Min(value = 0, message = "查询范围标识错误")
    private Integer timeRangeFlag;

    /**
     * 排序标识
     */
    @Max(value = 1, message = "排序标识错误")
    @Min(value = 1, message = "排序标识错误")
    private Integer sort;

    /**
     * Derived fields that checkParam fills from the raw strings. They stay null until it runs.
     */
    private List<byte[]> hbaseMonitorIds;
    private List<Integer> alarmTypeList;
    private Long queryStartTime;
    private Long queryEndTime;
    private String orgId;

    public void checkParam(){
        checkMonitorId();
        checkAlarmType();
        checkQueryTime();
    }

    /**
     * description: 校验监控对象ID
     */
    private void checkMonitorId(){
        try{
            // Splits on commas, so "a,b" gives two ids. A null monitorIds throws here, and the
            // generic catch below maps it to the id error.
            List<String> monitorIdList = Arrays.asList(monitorIds.split(","));
            if(monitorIdList.size() > ApiParamVariable.API_ID_PARAM_MAX_NUM_LIMIT){
                throw new RequestParamException(ApiParamVariable.getApiParamOverMaxLimitMsg());
            }
            setHbaseMonitorIds(UuidUtils.batchTransition(monitorIdList));
        }catch (RequestParamException paramException){
            // Rethrown as is, so the over-limit message is not replaced by the generic id error in
            // the next catch.
            throw paramException;
        }catch (Exception e){
            throw new RequestParamException("监控对象id错误");
        }
    }

    /**
     * description: 验证报警类型
     */
    private void checkAlarmType(){
        try{
            // Each piece is trimmed before parsing, so "1, 2" gives [1, 2]. An empty or
            // non-numeric piece, as in "1,,2", makes parseInt throw, which is reported as the
            // alarm-type error.
            List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                    .stream()
                    .map(s -> Integer.parseInt(s.trim()))
                    .collect(Collectors.toList());
            setAlarmTypeList(alarmTypeList);
        }catch (Exception e){
            throw new RequestParamException("报警类型错误");
        }
    }

    /**
     * description: 校验查询时间
     */
    private void checkQueryTime(){
        try{
            String startTime = getStartTime();
            String endTime = getEndTime();
            // Both times must be 14-digit yyyyMMddHHmmss strings. They are converted to epoch
            // milliseconds in the JVM default time zone.
            Long queryStartTime = DateUtils.parseDate(startTime, new String[]{"yyyyMMddHHmmss"}).getTime();
            Long queryEndTime = DateUtils.parseDate(endTime, new String[]{"yyyyMMddHHmmss"}).getTime();
            // Both setters run only after both parses succeed, so a bad end time leaves neither
            // query time set.
            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        }catch (Exception e){
            throw new RequestParamException("查询时间错误");
        }
    }
}
