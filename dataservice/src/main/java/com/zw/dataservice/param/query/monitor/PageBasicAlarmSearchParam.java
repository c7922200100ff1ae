/*
 * Holds a paged alarm search request. Monitor ids and alarm types arrive as comma-separated
 * strings, and start and end times arrive as yyyyMMddHHmmss strings. checkParam turns them into a
 * byte-array id list, an integer type list and epoch-millisecond bounds. The derived fields stay
 * null until checkParam runs, so callers must invoke it before reading them. Each check wraps
 * unexpected failures in a RequestParamException with its own message, but passes its own
 * RequestParamExceptions through unchanged.
 */
package com.zw.dataservice.param.query.monitor;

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

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Because callSuper is false, the Lombok equality ignores the inherited paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class PageBasicAlarmSearchParam extends PageParamBean {


    /**
     * 终端/监控对象Id(车辆Id、终端Id,多个监控对象使用逗号隔开)
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;
    /**
     * 报警类型(10,11,12)
     */
    @NotBlank(message = "报警类型不能为空")
    private String alarmTypes;
    /**
     * 开始时间(yyyyMMddHHmmss)
     */
    @DateTimeCheck(message = "开始时间格式错误" ,dateTime = DateCheckValidator.class)
    private String startTime;
    /**
     * 结束时间(yyyyMMddHHmmss)
     */
    @DateTimeCheck(message = "结束时间格式错误" ,dateTime = DateCheckValidator.class)
    private String endTime;
    /**
     * 监控对象uuid字节数组集合
     */
    private List<byte[]> byteMonitorIdList;
    /**
     * 报警类型集合
     */
    private List<Integer> alarmTypeList;
    /**
     * 查询开始时间
     */
    private Long queryStartTime;
    /**
     * 查询结束时间
     */
    private Long queryEndTime;

    /**
     * The checks run in a fixed order and stop at the first failure, so fields set by an earlier
     * check stay set.
     */
    public void checkParam() {
        checkMonitorId();
        checkAlarmType();
        checkQueryTime();
    }


    /**
     * 验证监控对象
     */
    private void checkMonitorId(){
        try {
            //对监控对象进行校验
            final List<String> monitorIdList = Arrays.asList(monitorIds.split(","));
            // Split drops trailing empty strings but keeps inner ones, so "a,,b" counts as 3 ids
            // and "a,b," counts as 2.
            if(monitorIdList.size() > ApiParamVariable.API_ID_PARAM_MAX_NUM_LIMIT){
                throw new RequestParamException(ApiParamVariable.getApiParamOverMaxLimitMsg());
            }
            setByteMonitorIdList(UuidUtils.batchTransition(monitorIdList));
        } catch (RequestParamException paramException) {
            throw paramException;
        } catch (Exception e) {
            // Any other failure, such as a null monitorIds or a conversion error, ends up here.
            throw new RequestParamException("监控对象id错误");
        }
    }

    /**
     * 验证报警类型
     */
    private void checkAlarmType(){
        try {
            // Each piece is trimmed before parsing, so "10, 11" yields [10, 11], while an empty or
            // non-numeric piece throws and becomes the alarm-type error.
            List<Integer> collect = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                    .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());
            setAlarmTypeList(collect);
        } catch (Exception e) {
            throw new RequestParamException("报警类型错误");
        }
    }

    /**
     * 验证时间
     */
    private void checkQueryTime(){
        try {
            //解析查询起止时间
            Long queryStartTime = DateUtils.parseDate(getStartTime(), new String[]{"yyyyMMddHHmmss"}).getTime();
            Long queryEndTime = DateUtils.parseDate(getEndTime(), new String[]{"yyyyMMddHHmmss"}).getTime();
            // Equal start and end times pass this check.
            if(queryStartTime > queryEndTime){
                throw new RequestParamException("查询结束时间不能大于查询开始时间");
            }
            // Bounds are stored only after the ordering check succeeds.
            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        } catch (RequestParamException paramException) {
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("查询时间错误");
        }
    }
}
