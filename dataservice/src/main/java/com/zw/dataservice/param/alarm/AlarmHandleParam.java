/*
 * Request body for handling a single alarm, checked by Bean Validation before use. Only the
 * annotated string and integer fields are constrained. The byte, Long and string companion fields
 * carry no constraints, so validation ignores them and they stay empty unless set elsewhere.
 */
package com.zw.dataservice.param.alarm;

import com.zw.common.util.enumerate.HandleTypeEnum;
import com.zw.dataservice.validator.EnumCheck;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;
import org.springframework.validation.annotation.Validated;

@Data
@Validated
public class AlarmHandleParam {
    /** 监控对象ID */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;

    /** 监控对象id 在hbase中的byte */
    private byte[] monitorIdByte;

    /** 报警类型 */
    @NotNull(message = "报警类型不能为空")
    private Integer alarmType;

    /** 报警开始时间 */
    @NotBlank(message = "报警开始时间不能为空")
    @Pattern(regexp = "^[0-9]{14}", message = "结束时间格式错误")
    private String alarmStartTime;

    /** 报警开始时间 Long类型 */
    private Long startTime;

    /** 处理方式 */
    @NotNull(message = "处理方式不能为空")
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

    /** 报警处理时间 Long 格式*/
    private Long handleTime;

    /** 报警描述 */
    private String description;

    /** 备注 */
    private String remark;

    /** 处理信息 */
    private String dealOfMsg;
}
