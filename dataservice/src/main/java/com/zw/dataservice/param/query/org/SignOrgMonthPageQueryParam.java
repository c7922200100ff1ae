/*
 * Monthly paging parameters for one organization; checkQueryParam runs the inherited month checks,
 * then stores the organization ID, converted to bytes, in byteOrgId.
 */
package com.zw.dataservice.param.query.org;

import com.zw.dataservice.param.base.date.page.PageMonthParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

@Data
public class SignOrgMonthPageQueryParam extends PageMonthParamBean{

    @NotBlank(message="企业ID不能为空")

    private String organizationId;
    /**
     * 查询使用
     */
    private byte[] byteOrgId;
    /**
     * 查询使用
     */
    private List<byte[]> byteOrgIdList;

    @Override
    public void checkQueryParam() {
        // The inherited month checks run before the organization ID is converted.
        super.checkQueryParam();
        //判断企业id是否符合uuid规则
        setByteOrgId(QueryParamCheckUtil.checkSetSignUuidParam(getOrganizationId(), "参数错误-企业ID不正确,不是合法的UUID"));
    }
}
