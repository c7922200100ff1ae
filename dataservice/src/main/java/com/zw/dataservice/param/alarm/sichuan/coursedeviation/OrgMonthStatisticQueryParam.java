/*
 * Holds the query parameters for a monthly organization statistic: bean validation requires an
 * organization ID and a month in yyyyMM form. checkQueryParam then validates the organization ID
 * as a UUID and stores the parsed month in queryMonth.
 */
package com.zw.dataservice.param.alarm.sichuan.coursedeviation;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class OrgMonthStatisticQueryParam extends PageParamBean implements QueryParamCheck {
    // 企业ID
    @NotBlank(message = "企业ID不能为空")
    private String organizationId;
    // 查询月份
    @DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String month;
    // 组织机构ID字节集合
    private Set<byte[]> orgChildIdByte;
    /**
     * Set only by checkQueryParam from month, so it stays null until that method runs.
     */
    private Long queryMonth;


    @Override
    public void checkQueryParam() {
        // Only validates; nothing from this call is stored on the bean.
        QueryParamCheckUtil.checkSetSignUuidParam(getOrganizationId(), "参数错误-企业ID不正确,不是合法的UUID");
        setQueryMonth(QueryParamCheckUtil.checkSetMonthParam(getMonth(), "", false));
    }
}
