/*
 * Holds one row of message-dispatch detail for a monitored object, with Bean Validation
 * constraints that reject a record missing its id, name, type, enterprise, content, message id,
 * play type, sender, status or send time.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import com.zw.common.util.enumerate.SignColorEnum;
import com.zw.dataservice.validator.EnumCheck;

import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SendMsgDetailDO {

	/**监控对象id*/
	private byte[] monitorIdHbase;

	/**监控对象id*/
	@NotBlank(message = "监控对象id不能为空")
	private String monitorId;

	/**监控对象名称*/
	@NotBlank(message = "监控对象名称不能为空")
	private String monitorName;

	/**标识颜色*/
	@EnumCheck(enumClass = SignColorEnum.class,message = "标识颜色错误")
	private Integer signColor;

	/** 对象类型*/
	@NotBlank(message = "对象类型不能为空")
	private String objectType;

	/**  所属企业*/
	@NotBlank(message = "所属企业不能为空")
	private String groupName;

	/** 消息内容*/
	@NotBlank(message = "消息内容不能为空")
	private String msgContent;

	/** 消息id*/
	@NotNull(message = "消息id不能为空")
	private Integer msgId;

	/**播放方式*/
	@NotBlank(message = "播放方式不能为空")
	private String playType;

	/**  下发方式*/
	@NotNull(message = "下发方式不能为空")
	@Max(value = 1,message = "下发方式错误")
	@Min(value = 0,message = "下发方式错误")
	private Integer sendType;

	/**下发人*/
	@NotBlank(message = "下发人不能为空")
	private String sendUserName;

	/** 下发状态*/
	@NotNull(message = "下发状态不能为空")
	@Max(value = 1,message = "下发状态错误")
	@Min(value = 0,message = "下发状态错误")
	private Integer sendStatus;

	/** 下发时间*/
	@NotNull(message = "下发时间不能为空")
	private Long sendTime;

	/**  失败原因*/
	private String failureReason;

}
