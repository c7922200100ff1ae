/*
 * Adds a repair date to the batch repair keys. The date must be in yyyyMMdd form, and checkParam
 * converts it to epoch seconds after the parent has parsed the keys.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.Date;

import lombok.Data;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 设备批量维修确认的参数
 */
@Data
public class BatchEquipmentRepairFinishParam extends BatchDeviceRequestRepairPrimaryParam {

    @DateTimeCheck(message = "维修时间错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String repairDate;

    /**
     * 维修日期解析的时间戳, 秒
     */
    private Long repairTime;

    @Override
    public void checkParam() {
        // The parent runs first, so the key list is filled before the date is checked.
        super.checkParam();
        checkRepairTime();
    }

    private void checkRepairTime(){
        try{
            // Any parse failure, including a null date, is rethrown as RequestParamException. A
            // valid date gives midnight in the default time zone, and dividing by 1000 turns
            // milliseconds into seconds.
            Date date = DateUtils.parseDate(this.repairDate, "yyyyMMdd");
            this.setRepairTime(date.getTime() / 1000L);
        }catch (Exception e) {
            throw new RequestParamException("设备维修日期错误");
        }

    }
}
