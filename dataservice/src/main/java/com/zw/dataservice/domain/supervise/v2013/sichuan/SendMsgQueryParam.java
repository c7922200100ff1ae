/*
 * Carries the filters for querying sent-message records; only monitorIds is required, and it
 * arrives as one string rather than a list.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

@Data
public class SendMsgQueryParam {

	/** 监控对象id集合*/
	@NotBlank(message = "监控对象id不能为空")
	private String monitorIds;

	/**开始时间*/
	@DateTimeCheck(message = "开始时间格式错误",dateTime = DateCheckValidator.class)
	private String startTime;

	/** 结束时间*/
	@DateTimeCheck(message = "结束时间格式错误",dateTime = DateCheckValidator.class)
	private String endTime;

	/** 消息内容*/
	private String msgContent;

	/**下发方式*/
	@Max(value = 1,message = "下发方式错误")
	@Min(value = 0,message = "下发方式错误")
	private Integer sendType;

	/**下发状态*/
	@Max(value = 1,message = "下发状态错误")
	@Min(value = 0,message = "下发状态错误")
	private Integer sendStatus;

}
