/*
 * Parameters for the alarm-handling report. checkParam turns the comma-separated monitor id string
 * into a list of byte keys and the two text times into epoch milliseconds. Any failure is raised
 * as RequestParamException.
 */
package com.zw.dataservice.param.alarm;

import com.zw.common.exception.param.RequestParamException;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

/**
 * 报警处理情况报表参数
 *
 */
@Data
public class AlarmHandleReportParam {
    /** 监控对象ID */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    /** 查询的监控对象ids  在hbase中的byte */
    private List<byte[]> hbaseMonitorIds;

    /** 查询开始时间 页面传参数*/
    @NotBlank(message = "报警开始时间不能为空")
    private String startTime;

    /** 查询开始时间 查询参数 */
    private Long queryStartTime;

    /** 查询结束时间 */
    @NotBlank(message = "报警结束时间不能为空")
    private String endTime;

    /** 查询结束时间 查询时间*/
    private Long queryEndTime;

    /**
     * The monitor ids are checked first, so an id error is reported even when the times are also
     * bad.
     */
    public void checkParam() {
        checkMonitorId();

        checkQueryTime();
    }

    private void checkMonitorId() {
        try {
            List<String> monitorIdList = Arrays.asList(monitorIds.split(","));

            setHbaseMonitorIds(UuidUtils.batchTransition(monitorIdList));
        } catch (RequestParamException paramException) {
            // A RequestParamException is rethrown unchanged so that its own message reaches the
            // caller.
            throw paramException;
        } catch (Exception e) {
            // Any other failure gets a generic message, for example the NullPointerException from
            // split when monitorIds is null.
            throw new RequestParamException("监控对象id错误");
        }
    }

    private void checkQueryTime() {
        try {
            String startTime = getStartTime();
            String endTime = getEndTime();

            // Each value must match yyyy-MM-dd HH:mm:ss and is read in the default time zone. A
            // null or misformatted value throws, and the catch below maps that to
            // RequestParamException.
            Long queryStartTime = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime();
            Long queryEndTime = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss").getTime();

            // Both fields are set only after both parses succeed, so a failed check leaves the
            // earlier query values in place.
            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        } catch (Exception e) {
            throw new RequestParamException("查询时间错误");
        }
    }

}
