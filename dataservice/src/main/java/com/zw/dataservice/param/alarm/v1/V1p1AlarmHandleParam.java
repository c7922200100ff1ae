/*
 * Holds one alarm-handling record sent by a caller. Bean-validation annotations check that
 * required values are present and that both time strings are exactly fourteen digits; checkParam
 * then derives machine forms from the raw strings: the monitor id as bytes, the alarm start as
 * epoch milliseconds, the handling time as epoch seconds, and the handle type code as its name.
 * The derived fields stay null until checkParam runs. checkParam stops at the first step that
 * throws, so fields derived by earlier steps remain set. equals, hashCode and toString cover all
 * sixteen fields, derived ones included.
 */
package com.zw.dataservice.param.alarm.v1;

import com.zw.common.exception.param.RequestParamException;
import com.zw.common.util.enumerate.HandleTypeEnum;
import com.zw.dataservice.validator.EnumCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Objects;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.validation.annotation.Validated;

/**
 * 报警处理记录
 */

@Validated
public class V1p1AlarmHandleParam {

    /**
     * 监控对象id
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;

    /**
     * Byte form of monitorId, set only by checkMonitorId; two objects with the same id string
     * compare unequal if only one has been checked.
     */
    private byte[] monitorIdByte;

    /**
     * 报警类型
     */
    @NotNull(message = "报警类型不能为空")
    private Integer alarmType;

    /**
     * 报警时间
     */
    @NotBlank(message = "报警开始时间不能为空")
    @Pattern(regexp = "^[0-9]{14}", message = "结束时间格式错误")
    private String alarmStartTime;

    /**
     * Alarm start in epoch milliseconds, parsed from alarmStartTime; note the unit differs from
     * handleTime, which is in seconds.
     */
    private Long startTime;

    /**
     * 处理方式
     */
    @NotNull(message = "处理方式不能为空")
    @EnumCheck(enumClass = HandleTypeEnum.class, message = "处理方式错误")
    private Integer handleType;

    /**
     * 处理方式名称
     */
    private String handleTypeStr;

    /**
     * 处理结果
     */
    private Integer handleResult;

    /**
     * 处理人id
     */
    @NotNull(message = "处理人id不能为空")
    private String personId;

    /**
     * 处理人姓名
     */
    @NotNull(message = "处理人姓名不能为空")
    private String personName;

    /**
     * 处理人所属企业
     */
    @NotNull(message = "处理人所属企业不能为空")
    private String groupName;

    /**
     * 报警处理时间
     */
    @NotBlank(message = "报警处理时间不能为空")
    @Pattern(regexp = "^[0-9]{14}", message = "报警处理时间格式错误")
    private String time;

    /**
     * Handling time in whole epoch seconds, parsed from time; the sub-second part is always zero
     * because the pattern has no millisecond field.
     */
    private Long handleTime;

    /**
     * 工作描述
     */
    private String description;

    /**
     * 备注
     */
    private String remark;

    /**
     * 处理意见
     */
    private String dealOfMsg;

    /**
     * Must be called after the fields are populated and before the derived getters are read. The
     * steps run in a fixed order, and each failure throws RequestParamException with its own
     * message, so a caller sees only the first problem found.
     */
    public void checkParam() {
        checkMonitorId();
        checkAlarmStartTime();
        checkHandleTime();
        checkHandleType();
    }

    /**
     * Any exception from the conversion, whatever its type, is turned into RequestParamException,
     * so a malformed id surfaces as a parameter error rather than an internal error.
     */
    private void checkMonitorId() {
        try {
            this.setMonitorIdByte(UuidUtils.getBytesFromStr(getMonitorId()));
        } catch (Exception e) {
            throw new RequestParamException("监控对象id错误");
        }
    }

    /**
     * Only ParseException is caught here; DateUtils.parseDate throws IllegalArgumentException for
     * a null string, and that propagates unchanged.
     */
    private void checkAlarmStartTime() {
        try {
            // DateUtils.parseDate parses leniently in the JVM default time zone, so digit groups
            // outside their range roll over into the next unit instead of failing; the 14-digit
            // @Pattern checks only the shape.
            this.setStartTime(DateUtils.parseDate(alarmStartTime, "yyyyMMddHHmmss").getTime());
        } catch (ParseException e) {
            throw new RequestParamException("报警开始时间错误");
        }
    }

    /**
     * Same parsing rules as checkAlarmStartTime: a null time escapes as IllegalArgumentException
     * rather than RequestParamException.
     */
    private void checkHandleTime() {
        try {
            // Integer division truncates toward zero, e.g. 123456789 ms becomes 123456 s; because
            // the format carries no milliseconds, nothing is lost here in practice.
            this.setHandleTime(DateUtils.parseDate(this.getTime(), "yyyyMMddHHmmss").getTime() / 1000L);
        } catch (ParseException e) {
            throw new RequestParamException("报警处理时间错误");
        }
    }

    private void checkHandleType() {
        Integer handleType = this.getHandleType();
        if (Objects.isNull(handleType)) {
            throw new RequestParamException("报警处理方式错误");
        }
        // A null or blank name from the enum lookup is treated as an unknown code; on success the
        // resolved name is cached in handleTypeStr for later readers.
        String handleTypeStr = HandleTypeEnum.getNameByCode(handleType);
        if (StringUtils.isBlank(handleTypeStr)) {
            throw new RequestParamException("报警处理方式错误");
        }
        this.setHandleTypeStr(handleTypeStr);
    }

    public String getMonitorId() {
        return monitorId;
    }

    public byte[] getMonitorIdByte() {
        return monitorIdByte;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getHandleType() {
        return handleType;
    }

    public String getHandleTypeStr() {
        return handleTypeStr;
    }

    public Integer getHandleResult() {
        return handleResult;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTime() {
        return time;
    }

    public Long getHandleTime() {
        return handleTime;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getDealOfMsg() {
        return dealOfMsg;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorIdByte(byte[] monitorIdByte) {
        this.monitorIdByte = monitorIdByte;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public void setHandleTypeStr(String handleTypeStr) {
        this.handleTypeStr = handleTypeStr;
    }

    public void setHandleResult(Integer handleResult) {
        this.handleResult = handleResult;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setHandleTime(Long handleTime) {
        this.handleTime = handleTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDealOfMsg(String dealOfMsg) {
        this.dealOfMsg = dealOfMsg;
    }

    /**
     * Field-by-field equality over all sixteen fields, with nulls equal only to nulls; the byte
     * array is compared by content through Arrays.equals, not by reference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof V1p1AlarmHandleParam)) return false;
        final V1p1AlarmHandleParam other = (V1p1AlarmHandleParam) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass narrows what
        // it will equal.
        if (!other.canEqual(this)) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        // Arrays.equals treats two null arrays as equal and a null array as unequal to any
        // non-null one.
        if (!java.util.Arrays.equals(this.getMonitorIdByte(), other.getMonitorIdByte())) return false;
        final Object this$alarmType = this.getAlarmType();
        final Object other$alarmType = other.getAlarmType();
        if (this$alarmType == null ? other$alarmType != null : !this$alarmType.equals(other$alarmType)) return false;
        final Object this$alarmStartTime = this.getAlarmStartTime();
        final Object other$alarmStartTime = other.getAlarmStartTime();
        if (this$alarmStartTime == null ? other$alarmStartTime != null : !this$alarmStartTime.equals(other$alarmStartTime))
            return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$handleType = this.getHandleType();
        final Object other$handleType = other.getHandleType();
        if (this$handleType == null ? other$handleType != null : !this$handleType.equals(other$handleType))
            return false;
        final Object this$handleTypeStr = this.getHandleTypeStr();
        final Object other$handleTypeStr = other.getHandleTypeStr();
        if (this$handleTypeStr == null ? other$handleTypeStr != null : !this$handleTypeStr.equals(other$handleTypeStr))
            return false;
        final Object this$handleResult = this.getHandleResult();
        final Object other$handleResult = other.getHandleResult();
        if (this$handleResult == null ? other$handleResult != null : !this$handleResult.equals(other$handleResult))
            return false;
        final Object this$personId = this.getPersonId();
        final Object other$personId = other.getPersonId();
        if (this$personId == null ? other$personId != null : !this$personId.equals(other$personId)) return false;
        final Object this$personName = this.getPersonName();
        final Object other$personName = other.getPersonName();
        if (this$personName == null ? other$personName != null : !this$personName.equals(other$personName))
            return false;
        final Object this$groupName = this.getGroupName();
        final Object other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) return false;
        final Object this$time = this.getTime();
        final Object other$time = other.getTime();
        if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
        final Object this$handleTime = this.getHandleTime();
        final Object other$handleTime = other.getHandleTime();
        if (this$handleTime == null ? other$handleTime != null : !this$handleTime.equals(other$handleTime))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$dealOfMsg = this.getDealOfMsg();
        final Object other$dealOfMsg = other.getDealOfMsg();
        if (this$dealOfMsg == null ? other$dealOfMsg != null : !this$dealOfMsg.equals(other$dealOfMsg)) return false;
        return true;
    }

    /**
     * A subclass that adds state should override this to accept only its own type, so that a base
     * instance never claims equality with it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof V1p1AlarmHandleParam;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + fieldHash, with 43 standing in for a null field.
        // Example with only monitorId set, to a string whose hash is h: after monitorId, result is
        // 59 + h. The monitorIdByte step then adds 0, since Arrays.hashCode returns 0 for null.
        // Each later null field multiplies by 59 and adds 43.
        final int PRIME = 59;
        int result = 1;
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        // Content-based hash of the byte array, consistent with Arrays.equals in equals, so equal
        // objects hash alike.
        result = result * PRIME + java.util.Arrays.hashCode(this.getMonitorIdByte());
        final Object $alarmType = this.getAlarmType();
        result = result * PRIME + ($alarmType == null ? 43 : $alarmType.hashCode());
        final Object $alarmStartTime = this.getAlarmStartTime();
        result = result * PRIME + ($alarmStartTime == null ? 43 : $alarmStartTime.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $handleType = this.getHandleType();
        result = result * PRIME + ($handleType == null ? 43 : $handleType.hashCode());
        final Object $handleTypeStr = this.getHandleTypeStr();
        result = result * PRIME + ($handleTypeStr == null ? 43 : $handleTypeStr.hashCode());
        final Object $handleResult = this.getHandleResult();
        result = result * PRIME + ($handleResult == null ? 43 : $handleResult.hashCode());
        final Object $personId = this.getPersonId();
        result = result * PRIME + ($personId == null ? 43 : $personId.hashCode());
        final Object $personName = this.getPersonName();
        result = result * PRIME + ($personName == null ? 43 : $personName.hashCode());
        final Object $groupName = this.getGroupName();
        result = result * PRIME + ($groupName == null ? 43 : $groupName.hashCode());
        final Object $time = this.getTime();
        result = result * PRIME + ($time == null ? 43 : $time.hashCode());
        final Object $handleTime = this.getHandleTime();
        result = result * PRIME + ($handleTime == null ? 43 : $handleTime.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $dealOfMsg = this.getDealOfMsg();
        result = result * PRIME + ($dealOfMsg == null ? 43 : $dealOfMsg.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field including the derived ones; the byte array is rendered element by
        // element through Arrays.toString, and null fields print as "null".
        return "V1p1AlarmHandleParam(monitorId=" + this.getMonitorId() + ", monitorIdByte=" + java.util.Arrays.toString(this.getMonitorIdByte()) + ", alarmType=" + this.getAlarmType() + ", alarmStartTime=" + this.getAlarmStartTime() + ", startTime=" + this.getStartTime() + ", handleType=" + this.getHandleType() + ", handleTypeStr=" + this.getHandleTypeStr() + ", handleResult=" + this.getHandleResult() + ", personId=" + this.getPersonId() + ", personName=" + this.getPersonName() + ", groupName=" + this.getGroupName() + ", time=" + this.getTime() + ", handleTime=" + this.getHandleTime() + ", description=" + this.getDescription() + ", remark=" + this.getRemark() + ", dealOfMsg=" + this.getDealOfMsg() + ")";
    }
}
