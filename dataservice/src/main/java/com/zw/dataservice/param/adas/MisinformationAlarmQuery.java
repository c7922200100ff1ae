/*
 * Holds a query for misinformation alarms for a set of users over one month. checkQueryParam
 * splits the comma-separated user ids, removes duplicates, caps their number and converts them to
 * byte arrays. It then parses the month into start and end times through PaasDateUtil. The
 * username check runs first, so a bad month is reported only after the ids pass.
 */
package com.zw.dataservice.param.adas;

import com.google.common.collect.Sets;
import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Set;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.apache.commons.lang3.time.DateUtils;

@Data
public class MisinformationAlarmQuery implements QueryParamCheck {

    @NotNull(message = "用户名不能为空")
    private String userIds;
    @NotEmpty(message = "月份不能为空")
    private String month;

    /**
     * Byte arrays compare by identity, so duplicates are removed from the id strings before
     * conversion.
     */
    private Set<byte[]> byteUserId;
    private Long queryStartMonth;
    private Long queryEndMonth;

    @Override
    public void checkQueryParam() {
        checkUsername();
        checkQueryTime();
    }

    /**
    * 校验用户名
    */
    private void checkUsername(){
        // Duplicates collapse before counting, e.g. "a,b,a" counts as 2. An inner empty entry such
        // as "a,,b" still counts as an id.
        Set<String> userIdList = Sets.newHashSet(userIds.split(","));
        if (userIdList.size()> ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT){
            throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
        }
        this.setByteUserId(UuidUtils.batchTransition(userIdList));
    }

    private void checkQueryTime(){
        try {
            // The local variable shadows the field. It holds the month's first instant in seconds,
            // which feeds both PaasDateUtil helpers.
            Long queryStartMonth = DateUtils.parseDate(this.getMonth(),"yyyyMM").getTime()/1000;
            this.setQueryStartMonth(PaasDateUtil.getMonthFistDayTime(queryStartMonth));
            this.setQueryEndMonth(PaasDateUtil.getMonthLastDayTime(queryStartMonth));
        }catch (Exception e){
            throw new RequestParamException("查询月份错误");
        }
    }
}
