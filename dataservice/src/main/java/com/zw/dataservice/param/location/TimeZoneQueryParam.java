package com.zw.dataservice.param.location;

import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.springframework.validation.annotation.Validated;

/**
 * 
 * <p>Title:TimeZoneQueryParam</p>
 * <p>Description:
 * 按两个时间段和区域查询监控对象的请求参数
 * </p>
 */
@Validated
@Data
public class TimeZoneQueryParam {
	//开始时间一
	@DateTimeCheck(dateTime = DateCheckValidator.class, message="开始时间一格式错误")
	private String startTimeOne;
    //查询开始时间一
	private Long queryStartTimeOne;
    //结束时间一
	@DateTimeCheck(dateTime = DateCheckValidator.class, message="结束时间一格式错误")
	private String endTimeOne;
    //查询结束时间一
	private Long queryEndTimeOne;
    //开始时间二
	@DateTimeCheck(required=false,dateTime = DateCheckValidator.class, message="开始时间二格式错误")
	private String startTimeTwo;
    //查询开始时间二
	private Long queryStartTimeTwo;
    //结束时间二
	@DateTimeCheck(required=false,dateTime = DateCheckValidator.class, message="结束时间二格式错误")
	private String endTimeTwo;
    //查询结束时间二
	private Long queryEndTimeTwo;
    //区域信息
    @NotBlank(message = "区域信息不能为空")
    private String areaList;
	//监控对象id
    @NotBlank(message = "监控对象id不能为空")
	private String monitorIds;
}
