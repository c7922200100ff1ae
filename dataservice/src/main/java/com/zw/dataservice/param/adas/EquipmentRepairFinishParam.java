/*
 * Adds a repair date and an optional remark to the repair key. checkParam runs the parent's
 * conversions, then turns repairDate into epoch seconds stored in repairTime, then checks the
 * remark length. The first failure throws a RequestParamException and stops the later steps.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * equals and hashCode ignore the inherited key fields and compare only the three fields below.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class EquipmentRepairFinishParam extends DeviceRepairInfoPrimaryKeyParam{

    /**
     * The annotation's pattern is set to yyyyMMdd to match the parse in checkRepairTime.
     */
    @DateTimeCheck(message = "维修日期错误",dateTime = DateCheckValidator.class,dateTimeMethod = "yyyyMMdd")
    private String repairDate;
    private String remark;
    /**
     * Derived by checkRepairTime. It is null until checkParam runs.
     */
    private Long repairTime;

    @Override
    public void checkParam() {
        super.checkParam();
        checkRepairTime();
        checkRemark();
    }


    private void checkRepairTime(){
        try {
            // A date-only pattern gives midnight of that day in the default time zone, converted
            // to whole seconds.
            this.setRepairTime(DateUtils.parseDate(this.getRepairDate(),"yyyyMMdd").getTime()/1000);
        }catch (Exception e){
            throw new RequestParamException("设备维修日期错误");
        }
    }

    private void checkRemark(){
        // Null or blank remarks are allowed. Anything longer than 50 characters is rejected.
        if (StringUtils.isNotBlank(this.getRemark()) && this.getRemark().length() > 50){
            throw new RequestParamException("完成维修备注最多值支持50个字符");
        }
    }

}
