/*
 * Carries the input for an abnormal-location query, with Bean Validation constraints that apply
 * only when a validator checks an instance; Lombok's @Data supplies the accessors.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

@Data
public class ExceptionLocationParam {

    @NotBlank(message = "监控对象id不能为空")
    private String monitorIds;
    @NotBlank(message = "开始时间不能为空")
    @Pattern(regexp = "^[0-9]{8}", message = "开始时间格式错误")
    private String startTime;
    @NotBlank(message = "结束时间不能为空")
    @Pattern(regexp = "^[0-9]{8}", message = "结束时间格式错误")
    private String endTime;
    //定位数阈值
    @NotNull(message = "定位数阈值不能为空")
    @Min(value = 1L, message = "定位数阈值错误")
    private Integer locationThreshold;
    //无效定位数阈值
    @NotNull(message = "无效定位数阈值不能为空")
    @Min(value = 1L, message = "无效定位数阈值错误")
    private Integer invalidThreshold;
}
