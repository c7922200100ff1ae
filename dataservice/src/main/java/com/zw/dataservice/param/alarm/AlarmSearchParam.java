/*
 * Request parameters for an alarm search, checked by bean validation. Monitor ids and alarm types
 * must be non-blank, status and alarm source 0 or 1, push type 1 or 2, and the limit at least 0.
 * Both times must pass DateCheckValidator. A null integer passes its Min and Max checks, so each
 * such filter may stay unset.
 */
package com.zw.dataservice.param.alarm;

import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * timeRangeFlag is bounded by 0 on both sides and sort by 1 on both sides. The only non-null
 * values they accept are therefore 0 and 1.
 */
@Data
public class AlarmSearchParam implements Serializable {

    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;

    /**
     * 报警类型
     */
    @NotBlank(message = "报警类型不能为空")
    private String alarmTypes;

    /**
     * 查询起始时间
     */
    @DateTimeCheck(message = "开始时间格式错误",dateTime = DateCheckValidator.class)
    private String startTime;

    /**
     * 查询终止时间
     */
    @DateTimeCheck(message = "结束时间格式错误",dateTime = DateCheckValidator.class)
    private String endTime;

    /**
     * 处理状态标识
     */
    @Max(value = 1, message = "处理状态错误")
    @Min(value = 0, message = "处理状态错误")
    private Integer status;

    /**
     * 报警来源标识
     */
    @Max(value = 1, message = "报警来源错误")
    @Min(value = 0, message = "报警来源错误")
    private Integer alarmSource;

    /**
     * 推送类型
     */
    @Max(value = 2, message = "报警推送方式错误")
    @Min(value = 1, message = "报警推送方式错误")
    private Integer pushType;

    /**
     * 数量限制
     */
    @Min(value = 0, message = "数据数量限制不能小于0")
    private Integer limitNum;

    /**
     * 查询范围标识
     */
    @Max(value = 0, message = "查询范围标识错误")
    @Min(value = 0, message = "查询范围标识错误")
    private Integer timeRangeFlag;

    /**
     * 排序标识
     */
    @Max(value = 1, message = "排序标识错误")
    @Min(value = 1, message = "排序标识错误")
    private Integer sort;

    /**
     * Unlike the string fields above, this field and the ones below carry no constraints, so
     * validation never checks them.
     */
    private List<byte[]> hbaseMonitorIds;

    private List<Integer> alarmTypeList;

    private Long queryStartTime;

    private Long queryEndTime;
}
