/*
 * Holds the company IDs and day-range inputs of a query. checkQueryParam turns them into
 * byte-array IDs and parsed start and end dates, then compares the two dates.
 */
package com.zw.dataservice.param.query.org;

import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.param.base.date.DateParamBean;
import com.zw.dataservice.utils.QueryParamCheckUtil;

import java.util.Set;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 查询公司 某段时间范围（日） 的查询参数bean
 *
 **/
@Data
public class OrgDateQueryParam extends DateParamBean implements QueryParamCheck {

	@NotBlank(message = "企业ID不能为空")
	private String organizationIds;
	/**
	 * Filled only by checkQueryParam from organizationIds, so it stays null until that method has
	 * run.
	 */
	private Set<byte[]> byteOrgIdList;

	@Override
	public void checkQueryParam(){

		setByteOrgIdList(QueryParamCheckUtil.checkSetUuidParam(getOrganizationIds(), "参数错误-企业ID不正确,不是合法的UUID", false));
		setQueryStartDate(QueryParamCheckUtil.checkSetDateParam(getStartDate(), "查询开始日期格式错误", false));
		setQueryEndDate(QueryParamCheckUtil.checkSetDateParam(getEndDate(), "查询结束日期格式错误", false));
		// Runs after both setters because it compares the parsed dates, not the raw startDate and
		// endDate strings.
		QueryParamCheckUtil.checkStartDateAndEndDate(getQueryStartDate(), getQueryEndDate());
	}
}
