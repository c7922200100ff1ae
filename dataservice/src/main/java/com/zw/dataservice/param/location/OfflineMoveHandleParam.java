/*
 * Receives the input for handling one offline move. checkParam turns the end-time text (pattern
 * yyyyMMddHHmmss) into epoch seconds stored in endTime, and callers read endTime only after that
 * call.
 */
package com.zw.dataservice.param.location;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.text.ParseException;

import lombok.Data;

import org.apache.commons.lang3.time.DateUtils;

/**
 * @Description 处理离线位移接口参数的接收类
 */
@Data
public class OfflineMoveHandleParam {

    /**
     * 监控对象ID
     */
    private String monitorId;

    /**
     * 离线位移结束时间
     */
    @DateTimeCheck(message = "离线位移结束时间错误", dateTime = DateCheckValidator.class)
    private String offlineMoveEndTime;

    /**
     * 处理结果
     */
    private String handleResult;

    /**
     * 处理备注
     */
    private String remark;

    /**
     * 格式化后的离线位移结束时间
     */
    private Long endTime;

    /**
     * 校验请求数据格式
     */
    public void checkParam() {
        checkTime();
    }

    /**
     * 校验时间
     */
    private void checkTime() {
        try {
            // The parse uses the JVM default time zone and, with parseDate, lenient matching.
            // Dividing the milliseconds by 1000 truncates to whole seconds, so 1500 ms becomes 1
            // s.
            Long endTime = DateUtils.parseDate(getOfflineMoveEndTime(), new String[]{"yyyyMMddHHmmss"}).getTime() / 1000L;
            setEndTime(endTime);
        } catch (ParseException e) {
            // Only the message is kept; the ParseException is not attached as the cause.
            throw new RequestParamException("离线位移结束时间错误");
        }
    }
}
