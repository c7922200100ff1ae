/*
 * Holds a user's query over a comma-separated list of organization ids and a start/end time
 * window. Call checkParam after the fields are bound. It first splits the ids into a set and caps
 * how many there may be. It then looks up the user's monitor ids within those organizations and
 * stores them as byte arrays. Last, it parses both times into epoch milliseconds. The order
 * matters because the monitor lookup reads organizationIdList, which the first step sets.
 */
package com.zw.dataservice.param.query.org;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.utils.UserOrgMonitorIdUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;

@Data
public class UserOrgTimeQueryParam {

    @NotBlank(message = "用户名不能为空")
    private String userName;

    @NotBlank(message = "企业id不能为空")
    private String organizationIds;

    @DateTimeCheck(message = "开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;

    @DateTimeCheck(message = "结束时间格式错误", dateTime = DateCheckValidator.class)
    private String endTime;

    private Set<String> organizationIdList;

    private Long queryStartTime;

    private Long queryEndTime;

    private Set<byte[]> orgMonitorIdList;


    public void checkParam() {
        checkOrgId();
        checkUserOrgMonitorId();
        checkTime();
    }

    /**
     * 企业id校验
     */
    private void checkOrgId() {
        try {
            // Putting the ids in a HashSet drops duplicates, so "a,a,b" counts as two ids toward
            // the limit. A null organizationIds throws NullPointerException here, which the
            // generic catch below reports as 企业id错误.
            Set<String> orgIdList = new HashSet<>(Arrays.asList(organizationIds.split(",")));
            if (orgIdList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
                throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
            }

            this.setOrganizationIdList(orgIdList);
        } catch (RequestParamException paramException) {
            throw paramException;
        }catch (Exception exception) {
            throw new RequestParamException("企业id错误");
        }

    }

    /**
     * 查询用户在所选企业下的监控对象id
     */
    private void checkUserOrgMonitorId() {
        Set<String> userOrgMonitorId =
                UserOrgMonitorIdUtil.newGetMonitorIdByUserNameAndOrgId(this.getUserName(), new ArrayList<>(this.getOrganizationIdList()));

        // If the user has no monitors in these organizations, orgMonitorIdList is left unchanged,
        // which is null on a fresh object.
        if (CollectionUtils.isEmpty(userOrgMonitorId)) {
            return;
        }

        this.setOrgMonitorIdList(UuidUtils.batchTransition(new HashSet<>(userOrgMonitorId)));
    }

    /**
     * 检查时间是否合法
     */
    private void checkTime() {
        try {
            // This parses with the server's default time zone. A null or malformed value makes
            // parseDate throw, and that is reported as 查询时间错误.
            Long queryStartTime = DateUtils.parseDate(this.startTime, "yyyyMMddHHmmss").getTime();
            Long queryEndTime = DateUtils.parseDate(this.endTime, "yyyyMMddHHmmss").getTime();
            this.setQueryStartTime(queryStartTime);
            this.setQueryEndTime(queryEndTime);
        } catch (Exception e) {
            throw new RequestParamException("查询时间错误");
        }
    }


}
