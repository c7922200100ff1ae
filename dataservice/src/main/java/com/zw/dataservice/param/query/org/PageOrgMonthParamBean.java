/*
 * Holds company IDs, a yyyyMM start and end month, and paging inputs. checkQueryParam converts
 * them into byte-array IDs and parsed month values, then checks the month range.
 */
package com.zw.dataservice.param.query.org;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @description: 查询企业一段时间内的月份 参数bean
 **/
@Data
public class PageOrgMonthParamBean extends PageParamBean implements QueryParamCheck {

    @NotBlank(message = "企业id不能为空")
    private String organizationIds;
    private List<byte[]> byteOrgIdList;
    @DateTimeCheck(message = "查询开始月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String startMonth;
    @DateTimeCheck(message = "查询结束月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
    private String endMonth;
    /**
     * queryStartMonth and queryEndMonth are set only by checkQueryParam and are null before it
     * runs.
     */
    private Long queryStartMonth;
    private Long queryEndMonth;

    @Override
    public void checkQueryParam() {

        // The returned set is copied into a list, so the ID order follows the set's iteration
        // order, not the input string.
        setByteOrgIdList(new ArrayList<>(QueryParamCheckUtil.checkSetUuidParam(getOrganizationIds(), "参数错误-企业ID不正确,不是合法的UUID", false)));
        setQueryStartMonth(QueryParamCheckUtil.checkSetMonthParam(getStartMonth(),  "查询开始月份格式错误", false));
        setQueryEndMonth(QueryParamCheckUtil.checkSetMonthParam(getEndMonth(), "查询结束月份格式错误", false));
        // Must follow both setters because it reads the parsed months, not startMonth and
        // endMonth.
        QueryParamCheckUtil.checkStartMonthAndEndMonth(getQueryStartMonth(), getQueryEndMonth());
    }

}
