/*
 * Holds a comma-separated company ID list and one month in yyyyMM form. checkParam turns the IDs
 * into byte arrays, and the month into epoch seconds plus its first and last day. Every failure
 * surfaces as RequestParamException.
 */
package com.zw.dataservice.param.query.org;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.config.ApiParamVariable;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 查询企业 单个月 的查询参数bean
 *
 **/
@Data
public class OrgSingleMonthQueryParam {

	@NotBlank(message = "企业id不能为空")
	private String organizationIds;
	private List<byte[]> byteOrgIdList;
	@DateTimeCheck(message = "查询月份格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMM")
	private String month;
	private Long queryMonth;
	private Long queryMonthFirstDay;
	private Long queryMonthEndDay;

	public void checkParam() {
		checkOrgId();
		checkQueryMonth();
	}

	/**
	 * 校验企业id
	 */
	private void checkOrgId() {
		try {
			// The HashSet drops duplicate IDs before the limit check, so "a,a,b" counts as two. A
			// null organizationIds throws here and is rewrapped below.
			HashSet<String> strList = new HashSet<>(Arrays.asList(organizationIds.split(",")));
			if (strList.size() > ApiParamVariable.API_BASIC_ID_PARAM_NUM_LIMIT) {
				throw new RequestParamException(ApiParamVariable.getApiIdParamOverLimitMsg());
			}
			List<byte[]> byteList = new ArrayList<>(UuidUtils.batchTransition(strList));
			setByteOrgIdList(byteList);
		} catch (RequestParamException paramException) {
			throw paramException;
		} catch (Exception e) {
			throw new RequestParamException("查询参数-企业id不正确");
		}
	}

	/**
	 * 校验查询月份
	 */
	private void checkQueryMonth() {
		try {
			// Parses in the default time zone and divides milliseconds by 1000, so
			// 1,700,000,000,000 ms becomes 1,700,000,000 s. A null or malformed month makes
			// parseDate throw.
			Long queryStartMonth = DateUtils.parseDate(getMonth(), "yyyyMM").getTime() / 1000;
			setQueryMonth(queryStartMonth);

			setQueryMonthFirstDay(PaasDateUtil.getMonthFistDayTime(queryStartMonth));
			setQueryMonthEndDay(PaasDateUtil.getMonthLastDayTime(queryStartMonth));
		} catch (Exception e) {
			throw new RequestParamException("查询月份错误");
		}
	}


}
