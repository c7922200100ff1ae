/*
 * Holds the keys that identify one device repair record: bean-validation annotations check the raw
 * strings, then checkParam converts them into lookup forms. checkParam turns the group and monitor
 * id strings into byte arrays through UuidUtils and the repair time into epoch seconds, storing
 * each in its own field. Any conversion failure becomes a RequestParamException. Subclasses
 * override checkParam and call it first.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 设备报修信息主键参数
 **/
@Data
public class DeviceRepairInfoPrimaryKeyParam {
    @NotBlank(message = "组织id不能为空")
    private String groupId;
    /**
     * checkTime parses this with the pattern yyyyMMddHHmmss.
     */
    @DateTimeCheck(message = "报修时间格式错误",dateTime = DateCheckValidator.class)
    private String requestRepairTime;
    @NotNull(message = "故障类型不能为空")
    @Max(value = 6,message = "故障类型错误")
    @Min(value = 0,message = "故障类型错误")
    private Integer malfunctionType;
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;
    /**
     * This and the next two fields are set only by checkParam and stay null until it runs.
     */
    private byte[] groupIdByte;
    private Long time;
    private byte[] monitorIdByte;


    /**
    * 设备报修信息详情参数合法性验证
    */
    public void checkParam(){
        // Checks run in this order and stop at the first failure, so later derived fields stay
        // unset.
        checkGroupId();
        checkMonitorId();
        checkTime();
    }


    private void checkGroupId(){
        try {
            this.setGroupIdByte(UuidUtils.getBytesFromStr(this.getGroupId()));
        }catch (Exception e){
            throw new RequestParamException("组织id错误");
        }
    }

    private void checkTime(){
        try {
            // Milliseconds are truncated to whole seconds, e.g. 1500 ms becomes 1. A null string
            // makes parseDate throw, which is reported as a format error.
            this.setTime(DateUtils.parseDate(this.getRequestRepairTime(),"yyyyMMddHHmmss").getTime()/1000);
        }catch (Exception e){
            throw new RequestParamException("报修时间格式错误");
        }
    }

    private void checkMonitorId(){
        try {
            this.setMonitorIdByte(UuidUtils.getBytesFromStr(this.getMonitorId()));
        }catch (Exception e){
            throw new RequestParamException("监控对象id错误");
        }
    }

}
