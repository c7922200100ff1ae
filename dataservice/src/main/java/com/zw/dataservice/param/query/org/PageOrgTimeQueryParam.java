/*
 * Paging and time-range query parameters for several organizations; checkQueryParam first runs the
 * inherited time checks, then converts the organization-ID string into a set of byte arrays for
 * querying.
 */
package com.zw.dataservice.param.query.org;

import com.zw.dataservice.param.base.date.page.PageTimeParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Set;

import javax.validation.constraints.NotBlank;

/**
 * The generated equals and hashCode ignore the inherited paging and time fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PageOrgTimeQueryParam extends PageTimeParamBean {
    @NotBlank(message = "企业id不能为空")

    private String organizationIds;
    /**
     * 查询使用
     */
    private Set<byte[]> byteOrgIdList;

    @Override
    public void checkQueryParam() {
        super.checkQueryParam();
        //判断企业id是否符合uuid规则
        setByteOrgIdList(QueryParamCheckUtil.checkSetUuidParam(getOrganizationIds(),
                "参数错误-企业ID不正确,不是合法的UUID", false));
    }

}
