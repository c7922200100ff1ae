package com.zw.dataservice.param.alarm;

import com.zw.common.util.enumerate.HandleTypeEnum;
import com.zw.dataservice.validator.EnumCheck;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import org.springframework.validation.annotation.Validated;

/**
 * 批量处理报警参数
 */
@Data
@Validated
public class BatchAlarmHandleParam {
    /** 监控对象ID */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;

    /** 监控对象id 在hbase中的byte */
    private byte[] monitorIdHbase;

    /** 报警类型，多个用逗号隔开 */
    @NotBlank(message = "报警类型不能为空")
    private String alarmTypes;

    /** 报警类型集合，由 alarmTypes 解析 */
    private List<Integer> alarmTypeList;

    /** 报警时间段开始 yyyyMMddHHmmss */
    private String startTime;

    /** 报警时间段结束 yyyyMMddHHmmss */
    private String endTime;

    /** 报警时间段开始 毫秒 */
    private Long timePeriodStart;

    /** 报警时间段结束 毫秒 */
    private Long timePeriodEnd;

    /** 处理方式 */
    @EnumCheck(enumClass = HandleTypeEnum.class, message = "处理方式错误")
    private Integer handleType;

    /** 处理方式 */
    private String handleTypeStr;

    /** 处理人id */
    @NotNull(message = "处理人id不能为空")
    private String personId;

    /** 处理人姓名 */
    @NotNull(message = "处理人姓名不能为空")
    private String personName;

    /** 处理人所属企业 */
    @NotNull(message = "处理人所属企业不能为空")
    private String groupName;

    /** 报警处理时间 字符串格式 */
    @NotBlank(message = "报警处理时间不能为空")
    @Pattern(regexp = "^[0-9]{14}", message = "报警处理时间格式错误")
    private String time;

    /** 报警处理时间 秒 */
    private Long handleTime;

    /** 报警处理时间 毫秒 */
    private Long deadline;

    /** 报警描述 */
    private String description;
}
