package com.zw.dataservice.param.adas;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 入参类
 */
@Data
public class BatchEquipmentRepairConfirmParam extends BatchDeviceRequestRepairPrimaryParam {
    /**
     * 设备管理员是否确认
     */
    @NotNull(message = "设备报修确认状态不能为空")
    @Max(value = 1 , message = "设备报修确认状态错误")
    @Min(value = 0, message = "设备报修确认状态错误")
    private Integer confirmStatus;
}
