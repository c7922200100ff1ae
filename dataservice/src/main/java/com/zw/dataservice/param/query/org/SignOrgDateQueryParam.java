/*
 * Single-organization date query parameters; checkQueryParam runs the inherited date checks, then
 * converts the one organization ID to bytes.
 */
package com.zw.dataservice.param.query.org;

import com.google.common.collect.Lists;
import com.zw.dataservice.param.base.date.DateParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

import javax.validation.constraints.NotBlank;

@EqualsAndHashCode(callSuper = false)
@Data
public class SignOrgDateQueryParam extends DateParamBean {

    @NotBlank(message="企业id不能为空")

    private String organizationId;

    private Integer isSingle = 0;

    /**
     * 查询使用
     */
    private List<byte[]> byteOrgIdList;

    @Override
    public void checkQueryParam() {
        // After the inherited date checks, Lists.newArrayList wraps the single converted ID byte
        // array, so byteOrgIdList holds exactly one element.
        super.checkQueryParam();
        //判断企业id是否符合uuid规则
        setByteOrgIdList(Lists.newArrayList(QueryParamCheckUtil.checkSetSignUuidParam(getOrganizationId(), "参数错误-企业ID不正确,不是合法的UUID")));
    }
}
