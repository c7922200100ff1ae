/*
 * Holds the query parameters for a monitored vehicle's device run status, with bean-validation
 * annotations on the raw strings. checkParam then derives the byte-array ids and the epoch-second
 * upload time from those strings. Each derived field stays null until checkParam runs, so callers
 * must run it before reading them.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Date;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

@Data
public class VehicleDeviceRunStatusQueryParam {

    @NotBlank(message = "组织id不能为空")
    private String groupId;
    @DateTimeCheck(message = "定位时间错误", dateTime = DateCheckValidator.class)
    private String time;
    @NotNull(message = "数据来源不能为空")
    @Max(value = 1, message = "数据来源错误")
    @Min(value = 0, message = "数据来源错误")
    private Integer dataSource;
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;
    private byte[] groupIdByte;
    private Long uploadTime;
    private byte[] monitorIdByte ;

    /**
     * Checks run in the order group id, monitor id, time, and the first failure stops the rest.
     * Every failure is reported as a RequestParamException.
     */
    public void checkParam() {
        checkGroupId();
        checkMonitorId();
        checkTime();
    }

    private void checkGroupId() {
        // Any exception from the conversion, whatever its type, becomes the same "organization id
        // error" message.
        try {
            byte[] groupIdByte = UuidUtils.getBytesFromStr(getGroupId());
            setGroupIdByte(groupIdByte);
        } catch (Exception e) {
            throw new RequestParamException("组织id错误");
        }
    }

    private void checkTime() {
        try {
            // A null time makes parseDate throw, and the catch also handles that case. Dividing by
            // 1000 gives whole epoch seconds, so 1500 ms becomes 1.
            Date parseDate = DateUtils.parseDate(getTime(), "yyyyMMddHHmmss");
            setUploadTime(parseDate.getTime()/1000L);
        } catch (Exception e) {
            throw new RequestParamException("报修时间格式错误");
        }
    }

    private void checkMonitorId() {
        try {
            byte[] monitorIdByte = UuidUtils.getBytesFromStr(getMonitorId());
            setMonitorIdByte(monitorIdByte);
        } catch (Exception e) {
            throw new RequestParamException("监控对象id错误");
        }
    }
}
