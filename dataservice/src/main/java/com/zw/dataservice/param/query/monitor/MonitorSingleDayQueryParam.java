/*
 * Validates a single-day monitor query without the shared check utilities. checkParam splits the
 * id string, enforces the configured id count limit and converts the ids to byte arrays. It then
 * turns the yyyyMMdd date into epoch seconds.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.apache.commons.lang3.time.DateUtils;

@Data
public class MonitorSingleDayQueryParam {

    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    @DateTimeCheck(message = "查询日期错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String date;

    private List<byte[]> monitorIdList;

    private Long queryDate;

    public void checkParam() {
        checkMonitorId();
        checkQueryTime();
    }

    private void checkMonitorId() {
        try {
            // Splits on commas, so "a,b" gives two ids; a null monitorIds throws a
            // NullPointerException, which the generic catch turns into the id error.
            List<String> monitorIdList = Arrays.asList(getMonitorIds().split(","));
            if (monitorIdList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
                throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
            }
            setMonitorIdList(UuidUtils.batchTransition(monitorIdList));
        } catch (RequestParamException paramException) {
            // Rethrown unchanged, so the over-limit message is kept instead of being replaced by
            // the generic id error below.
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("监控对象id错误");
        }
    }

    private void checkQueryTime() {
        try {
            // The date is parsed in the JVM's default time zone, and dividing by 1000 gives
            // seconds; an unparseable date becomes the query-time error.
            Long queryTime = DateUtils.parseDate(getDate(), "yyyyMMdd").getTime() / 1000;
            setQueryDate(queryTime);
        } catch (ParseException e) {
            throw new RequestParamException("查询时间错误");
        }
    }

}
