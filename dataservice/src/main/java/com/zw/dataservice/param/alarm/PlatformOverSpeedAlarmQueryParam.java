/*
 * Validates a paged platform over-speed alarm query. Annotations check that monitor ids are
 * present and the times are well formed, and they keep calStandard within 0 to 2 and
 * speedLimitType within 0 to 3. checkParam then fills the derived fields: a set of byte-array id
 * keys from UuidUtils and two epoch-millisecond times.
 */
package com.zw.dataservice.param.alarm;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

/**
 * @Description 平台超速报警基础查询参数对象
 */
@Data
public class PlatformOverSpeedAlarmQueryParam extends PageParamBean {

    @NotBlank(message = "\u76d1\u63a7\u5bf9\u8c61id\u4e0d\u80fd\u4e3a\u7a7a")
    private String monitorIds;

    @DateTimeCheck(message = "\u5f00\u59cb\u65f6\u95f4\u683c\u5f0f\u9519\u8bef", dateTime = DateCheckValidator.class)
    private String startTime;
    @DateTimeCheck(message = "\u7ed3\u675f\u65f6\u95f4\u683c\u5f0f\u9519\u8bef", dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * Bean Validation treats null as valid for Max and Min, so this field and speedLimitType may
     * be omitted. checkParam never reads either of them.
     */
    @Max(value = 2, message = "\u5e73\u53f0\u8d85\u901f\u62a5\u8b66\u8ba1\u7b97\u6807\u51c6\u9519\u8bef")
    @Min(value = 0, message = "\u5e73\u53f0\u8d85\u901f\u62a5\u8b66\u8ba1\u7b97\u6807\u51c6\u9519\u8bef")
    private Integer calStandard;

    @Max(value = 3, message = "\u9650\u901f\u7c7b\u578b\u9519\u8bf6")
    @Min(value = 0, message = "\u9650\u901f\u7c7b\u578b\u9519\u8bef")
    private Integer speedLimitType;

    //以下的只是额外作为存储
    private Set<byte[]> byteMonitorIdList;
    private Long queryStartTime;
    private Long queryEndTime;

    public void checkParam() {
        checkMonitorId();
        checkSetTime();
    }

    private void checkMonitorId() {
        try {
            // The ids pass through a HashSet before counting, so "a,a,b" counts as two ids against
            // the limit. The order of the ids is lost.
            HashSet<String> strList = new HashSet<>(Arrays.asList(monitorIds.split(",")));
            if (strList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
                throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
            }
            setByteMonitorIdList(UuidUtils.batchTransition(strList));
        } catch (RequestParamException paramException) {
            // Rethrown as is so the limit message is kept. A null monitorIds or a failed
            // conversion becomes the generic id error.
            throw paramException;
        } catch (Exception e) {
            throw new RequestParamException("\u76d1\u63a7\u5bf9\u8c61id\u9519\u8bef");
        }
    }

    private void checkSetTime() {
        try {
            // Both strings must match yyyyMMddHHmmss. A null or malformed time in either field
            // gives one query time error, and then neither derived time is set.
            Long queryStartTime = DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime();
            Long queryEndTime = DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime();
            setQueryStartTime(queryStartTime);
            setQueryEndTime(queryEndTime);
        } catch (Exception e) {
            throw new RequestParamException("\u67e5\u8be2\u65f6\u95f4\u9519\u8bef");
        }
    }

}
