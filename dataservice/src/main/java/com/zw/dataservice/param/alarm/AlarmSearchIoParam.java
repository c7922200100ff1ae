/*
 * Request parameters for an alarm search, checked by bean validation. Monitor ids and alarm type
 * names must be non-blank, status must be 0 or 1, push type 1 or 2, and the limit at least 1. Both
 * times must pass DateCheckValidator. A null integer passes its Min and Max checks, so those
 * filters may be left unset.
 */
package com.zw.dataservice.param.alarm;

import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class AlarmSearchIoParam {

    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    /**
     * Has no constraint, so validation leaves this list, queryStartTime, queryEndTime and
     * alarmTypeNameList unchecked.
     */
    private List<byte[]> monitorIdHbaseList;

    /**
     * 处理状态标识
     */
    @Max(value = 1, message = "处理状态错误")
    @Min(value = 0, message = "处理状态错误")
    private Integer status;

    /**
     * 推送类型
     */
    @Max(value = 2, message = "报警推送方式错误")
    @Min(value = 1, message = "报警推送方式错误")
    private Integer pushType;


    /**
     * 查询起始时间
     */
    @DateTimeCheck(message = "开始时间格式错误",dateTime = DateCheckValidator.class)
    private String startTime;
    private Long queryStartTime;

    /**
     * 查询终止时间
     */
    @DateTimeCheck(message = "结束时间格式错误",dateTime = DateCheckValidator.class)
    private String endTime;
    private Long queryEndTime;

    /**
     * 报警类型拼接字符串
     */
    @NotBlank(message = "报警类型名称不能为空")
    private String alarmTypeNames;
    private List<String> alarmTypeNameList;

    /**
     * 数量限制
     */
    @Min(value = 1, message = "数量限制不能为0")
    private Integer limitNum;

}
