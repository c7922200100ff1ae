/*
 * Holds a paged query for one organization and month. checkQueryParam turns organizationId into
 * UUID bytes, failing with the given message if it is not a valid UUID, and stores the parsed
 * month in queryMonth.
 */
package com.zw.dataservice.param.alarm.sichuan.coursedeviation;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class OrgMonitorMonthQueryParam extends PageParamBean implements QueryParamCheck {

    @NotBlank(message = "企业ID不能为空")
    private String organizationId;

    @DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMM")
    private String month;

    private byte[] byteOrgId;

    private Long queryMonth;

    @Override
    public void checkQueryParam() {
        setByteOrgId(QueryParamCheckUtil.checkSetSignUuidParam(getOrganizationId(), "参数错误-企业ID不正确,不是合法的UUID"));
        setQueryMonth(QueryParamCheckUtil.checkSetMonthParam(getMonth(),"",false));
    }
}
