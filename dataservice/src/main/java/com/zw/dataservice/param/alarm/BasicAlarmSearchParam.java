/*
 * Validates an alarm statistics request and turns its comma-separated strings into query-ready
 * values. Annotations check presence and time format. checkParam then stores the monitor ids as
 * byte-array keys from UuidUtils, the alarm types as integers and both times as epoch
 * milliseconds. The derived fields stay null until checkParam succeeds.
 */
package com.zw.dataservice.param.alarm;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

/**
 * @Description: 根据不同的alarm类型  查询统计基础对象
 */
@Data
public class BasicAlarmSearchParam {
    @NotBlank(message = "\u76d1\u63a7\u5bf9\u8c61id\u4e0d\u80fd\u4e3a\u7a7a")
    private String monitorIds;

    @NotBlank(message = "\u62a5\u8b66\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a")
    private String alarmTypes;

    @DateTimeCheck(message = "\u5f00\u59cb\u65f6\u95f4\u683c\u5f0f\u9519\u8bef", dateTime = DateCheckValidator.class)
    private String startTime;
    @DateTimeCheck(message = "\u7ed3\u675f\u65f6\u95f4\u683c\u5f0f\u9519\u8bef", dateTime = DateCheckValidator.class)
    private String endTime;

    //以下的只是额外作为存储

    private List<byte[]> hbaseMonitorIdList;

    private List<Integer> alarmTypeList;

    private Long queryStartTime;
    private Long queryEndTime;


    /**
     * Runs the three conversions in order. The first failure throws RequestParamException, and the
     * derived fields after it are left unset.
     */
    public void checkParam() {
        checkMonitorId();
        checkAlarmType();
        checkQueryTime();
    }

    private void checkMonitorId() {
        try {
            // The ids are split without trimming and kept as a list, so duplicates count toward
            // the limit. String.split drops trailing empty pieces, so "a,b," gives two ids.
            List<String> monitorIdList = Arrays.asList(monitorIds.split(","));
            if (monitorIdList.size() > ApiParamVariable.API_ID_PARAM_MAX_NUM_LIMIT) {
                throw new RequestParamException(ApiParamVariable.getApiParamOverMaxLimitMsg());
            }
            setHbaseMonitorIdList(UuidUtils.batchTransition(monitorIdList));
        } catch (RequestParamException paramException) {
            // Rethrown unchanged so the limit message is kept. A null monitorIds or a failed
            // conversion falls to the generic id error below.
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("\u76d1\u63a7\u5bf9\u8c61id\u9519\u8bef");
        }
    }

    private void checkAlarmType() {

        try {
            // Each piece is trimmed before parsing, so " 1, 2" gives [1, 2]. An empty piece, as in
            // "1,,2", or a non-numeric piece is reported as an alarm type error.
            List<Integer> alarmTypeList = new ArrayList<>(Arrays.asList(alarmTypes.split(",")))
                    .stream().map(s -> Integer.parseInt(s.trim())).collect(Collectors.toList());

            setAlarmTypeList(alarmTypeList);
        } catch (Exception e) {
            throw new RequestParamException("\u62a5\u8b66\u7c7b\u578b\u9519\u8bef");
        }
    }

    private void checkQueryTime() {
        try {
            String startTime = getStartTime();
            String endTime = getEndTime();

            // Both times must match yyyyMMddHHmmss and are parsed in the JVM default time zone. If
            // either parse fails, neither derived time is set.
            Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
            Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();

            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        } catch (Exception e) {
            throw new RequestParamException("\u67e5\u8be2\u65f6\u95f4\u9519\u8bef");
        }
    }


}
