/*
 * Carries a paged request for offline and displacement checks over one day. checkParam converts
 * the comma-separated monitor ids to byte arrays and turns the yyyyMMdd date into epoch-second day
 * bounds. It also fills in any missing distance and offline thresholds. Id and date errors surface
 * as RequestParamException.
 */
package com.zw.dataservice.param.location;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

@Data
public class DayOfflineMoveQueryParam extends PageParamBean {

    /**
     * 监控对象id，多个使用逗号分隔
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    @DateTimeCheck(message = "查询日期错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String date;

    /**
     * Binary ids made from monitorIds by UuidUtils.batchTransition in checkMonitorId.
     */
    private List<byte[]> monitorIdList;

    /**
     * Epoch-second bounds of the requested day, set by checkQueryTime.
     */
    private Long queryStartTime;

    private Long queryEndTime;

    /**
     * 位移距离 单位 米
     */
    @Max(value = 5000000, message = "位移公里数最大为5000KM")
    @Min(value = 50000, message = "位移公里数最小值为50KM")
    private Integer moveDistance;

    /**
     * 离线时长 单位 秒
     */
    @Max(value = 86400, message = "离线时长最大不能找过24h")
    @Min(value = 1800, message = "离线时长最小不能小于30分钟")
    private Long offlineTime;


    public void checkParam() {
        checkMonitorId();
        checkQueryTime();
        // @Min and @Max accept null, so missing thresholds are filled here with their minimums: 50
        // * 1000 = 50000 m (50 km) and 30 * 60 = 1800 s (30 min).
        if (Objects.isNull(getMoveDistance())) {
            this.setMoveDistance(50 * 1000);
        }
        if (Objects.isNull(getOfflineTime())) {
            this.setOfflineTime(30 * 60L);
        }
    }

    private void checkMonitorId() {
        try {
            // Duplicates are kept and counted against the limit; a null monitorIds or a failed
            // conversion becomes the generic monitor id error.
            List<String> monitorIdList = Arrays.asList(getMonitorIds().split(","));
            if (monitorIdList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
                throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
            }
            setMonitorIdList(UuidUtils.batchTransition(monitorIdList));
        } catch (RequestParamException paramException) {
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("监控对象id错误");
        }
    }

    private void checkQueryTime() {
        try {
            // Start and end both come from the same parsed second value, so the range covers the
            // one requested day.
            Long queryTime = DateUtils.parseDate(getDate(), "yyyyMMdd").getTime() / 1000;
            setQueryStartTime(PaasDateUtil.getDayStartTimestamp(queryTime));
            setQueryEndTime(PaasDateUtil.getDayEndTimestamp(queryTime));
        } catch (ParseException e) {
            throw new RequestParamException("查询时间错误");
        }
    }
}
