/*
 * Validates a single-monitor date-range request and fills in its derived fields. checkParam first
 * runs checkSetTime, which turns the yyyyMMdd start and end dates into epoch seconds. It then
 * rejects multiple comma-separated ids, takes the yyyyMM month from the start second and stores
 * the id's byte form. Every failure surfaces as RequestParamException.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * <p>Description:单个监控对象日期范围查询相关参数<p>
 *
 */
@Data
public class SingleMonitorDateQueryParam {

    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;

    /**
     * vid 二进制
     */
    private byte[] byteMonitorId;

    /**
     * 月份
     */
    private String month;

    /**
     * 开始日期（yyyyMMdd）
     */
    @DateTimeCheck(message = "开始时间格式错误",dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMMdd")
    private String startDate;

    /**
     * 结束日期（yyyyMMdd）
     */
    @DateTimeCheck(message = "结束时间格式错误",dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMMdd")
    private String endDate;

    /**
     * 查询开始时间(秒）
     */
    private Long queryStartTime;

    /**
     * 查询结束时间(秒）
     */
    private Long queryEndTime;


    public void checkParam() {
        checkSetTime();
        try {
            // split drops trailing empty pieces, so "a," counts as one id while "a,b" gives two
            // and is rejected; a null monitorId throws here and ends as the generic id error.
            List<String> strList = new ArrayList<>(Arrays.asList(monitorId.split(",")));
            if(strList.size()>1){
                throw new RequestParamException("仅支持单个监控对象id查询");
            }
            // 按开始时间取月份
            String month = DateFormatUtils.format(this.getQueryStartTime() * 1000L,"yyyyMM");
            setMonth(month);
            setByteMonitorId(UuidUtils.getBytesFromStr(monitorId));
        }catch (RequestParamException paramException){
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("监控对象id不正确");
        }
    }

    public void checkSetTime(){
        try {
            // Each date parses to local midnight, so queryEndTime marks the start of the end day;
            // null or malformed input becomes "查询时间错误".
            Long queryStartTime = DateUtils.parseDate(startDate,new String[]{"yyyyMMdd"}).getTime()/1000L;
            Long queryEndTime = DateUtils.parseDate(endDate,new String[]{"yyyyMMdd"}).getTime()/1000L;
            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        }catch (Exception e){
            throw new RequestParamException("查询时间错误");
        }
    }
}
