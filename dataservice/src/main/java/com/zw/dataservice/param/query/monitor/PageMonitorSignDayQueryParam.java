/*
 * Paged single-day query parameters for monitored objects. After bean validation, checkParam must
 * be called to fill monitorIdList and queryDate, converting ids before the date so an id error
 * surfaces first.
 */
package com.zw.dataservice.param.query.monitor;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.param.base.PageParamBean;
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
public class PageMonitorSignDayQueryParam extends PageParamBean {
    /**
     * 监控对象id
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    /**
     * 查询日期
     */
    @DateTimeCheck(message = "查询日期错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String date;

    /**
     * 监控对象id
     */
    private List<byte[]> monitorIdList;

    /**
     * 查询日期
     */
    private Long queryDate;

    public void checkParam(){
        this.checkMonitorId();
        this.checkQueryTime();
    }

    private void checkMonitorId(){
        try {
            // Splits on commas. String.split drops trailing empty entries, so "a,b," yields two
            // ids. A null monitorIds throws NullPointerException, which the generic catch turns
            // into the id error.
            List<String> monitorIdList = Arrays.asList(this.getMonitorIds().split(","));
            if (monitorIdList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
                throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
            }
            this.setMonitorIdList(UuidUtils.batchTransition(monitorIdList));
        } catch (RequestParamException paramException) {
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("监控对象id错误");
        }
    }

    private void checkQueryTime() {
        try {
            // Parses with pattern yyyyMMdd in the JVM default time zone and divides epoch
            // milliseconds by 1000, giving the seconds timestamp of that day's midnight.
            Long queryTime = DateUtils.parseDate(this.getDate(), new String[]{"yyyyMMdd"}).getTime() / 1000;
            this.setQueryDate(queryTime);
        } catch (ParseException e) {
            throw new RequestParamException("查询时间错误");
        }
    }
}
