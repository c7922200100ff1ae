/*
 * Adds a confirmation status, limited to 0 or 1 by annotations, and an optional remark to the
 * repair key. checkParam runs the parent's conversions before the remark length check.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.common.util.StringUtils;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode compare only confirmStatus and remark, not the
 * inherited key fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class EquipmentRepairConfirmParam  extends DeviceRepairInfoPrimaryKeyParam{

    @NotNull(message = "设备报修确认状态不能为空")
    @Max(value = 1,message = "设备报修确认状态错误")
    @Min(value = 0,message = "设备报修确认状态错误")
    private Integer confirmStatus;

    private String remark;

    @Override
    public void checkParam() {
        super.checkParam();
        checkRemark();
    }

    private void checkRemark(){
        // Null or blank remarks pass. Length counts UTF-16 units, so 50 Chinese characters pass
        // and 51 fail.
        if (StringUtils.isNotBlank(this.getRemark()) && this.getRemark().length() > 50){
            throw new RequestParamException("确认报修备注超过50个字符限制");
        }
    }

}
