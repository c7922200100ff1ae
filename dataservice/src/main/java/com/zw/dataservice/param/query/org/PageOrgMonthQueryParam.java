/*
 * Adds company IDs to the paged month-range query parameters; checkQueryParam runs the parent
 * checks and then fills byteOrgIdList from organizationIds.
 */
package com.zw.dataservice.param.query.org;

import com.zw.dataservice.param.base.date.page.PageMonthParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;

import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 查询公司 某段时间范围（月） 的查询参数bean
 *
 **/
@Data
public class PageOrgMonthQueryParam extends PageMonthParamBean {

	@NotBlank(message = "企业ID不能为空")
	private String organizationIds;
	private Set<byte[]> byteOrgIdList;

	@Override
	public void checkQueryParam(){

		// The parent checks run first, before the company IDs are converted.
		super.checkQueryParam();
		setByteOrgIdList(QueryParamCheckUtil.checkSetUuidParam(getOrganizationIds(), "参数错误-企业ID不正确,不是合法的UUID", false));
	}
}
