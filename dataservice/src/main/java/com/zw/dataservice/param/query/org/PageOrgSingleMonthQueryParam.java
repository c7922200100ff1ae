/*
 * Holds the paging, organization-ID and month parameters for a query over several organizations in
 * one month, and checkQueryParam turns the raw strings into query values. The ID string goes
 * through QueryParamCheckUtil.checkSetUuidParam and is copied into a list of byte arrays. The
 * yyyyMM month becomes a Long, so both derived fields stay empty until checkQueryParam runs.
 */
package com.zw.dataservice.param.query.org;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 批量企业同一个月的分页查询参数,需要传组织和月份
 */
@Data
public class PageOrgSingleMonthQueryParam extends PageParamBean implements QueryParamCheck {
    @NotBlank(message = "参数错误-企业ID不正确,不是合法的UUID")

    private String organizationIds;
    /**
     * 查询使用
     */
    private List<byte[]> byteOrgIdList;

    @DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")

    private String month;

    private Long queryMonthTime;

    @Override
    public void checkQueryParam() {
        //判断参数是否符合uuid
        setByteOrgIdList(new ArrayList<>(QueryParamCheckUtil.checkSetUuidParam(getOrganizationIds(),
                "参数错误-企业ID不正确,不是合法的UUID", false)));
        //校验月份 yyyyMM
        setQueryMonthTime(QueryParamCheckUtil.checkSetMonthParam(getMonth(),
                "查询月份格式错误", false));
    }
}
