/*
 * Holds one alarm-handling request and turns its text inputs into the forms used later. The
 * javax.validation annotations check that fields are present and shaped right, and checkParam then
 * fills the derived fields. It turns monitorId into bytes, alarmStartTime into epoch milliseconds,
 * time into epoch seconds and handleType into its name from HandleTypeEnum. The derived fields
 * stay null until checkParam has run, so read startTime, handleTime, monitorIdByte or
 * handleTypeStr only after it returns. equals, hashCode and toString cover all sixteen fields,
 * derived ones included.
 */
package com.zw.dataservice.param.alarm.v1;

import com.zw.common.exception.param.RequestParamException;
import com.zw.common.util.enumerate.HandleTypeEnum;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.dataservice.validator.EnumCheck;
import com.zw.db.hbase.util.UuidUtils;

import java.text.ParseException;
import java.util.Objects;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * @description: 报警处置接口类
 **/
public class V1p2AlarmHandleParam {

    /**
     * Raw identifier text; checkMonitorId converts it through UuidUtils, and any value it cannot
     * convert is rejected there.
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;
    /**
     * Filled only by checkMonitorId; null before checkParam runs.
     */
    private byte[] monitorIdByte;
    @NotNull(message = "报警类型不能为空")
    private Integer alarmType;
    /**
     * Must follow yyyyMMddHHmmssSSS, 17 characters in all, ending in milliseconds;
     * checkAlarmStartTime parses it with the same pattern.
     */
    @NotBlank(message = "报警开始时间不能为空")
    @DateTimeCheck(message = "报警开始时间格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMddHHmmssSSS")
    private String alarmStartTime;
    /**
     * Epoch milliseconds from alarmStartTime, whereas handleTime holds seconds; keep the two units
     * apart when comparing them.
     */
    private Long startTime;

    /**
     * Both the annotation and checkHandleType check the code against HandleTypeEnum;
     * checkHandleType also records its name.
     */
    @NotNull(message = "处理方式不能为空")
    @EnumCheck(enumClass = HandleTypeEnum.class, message = "处理方式错误")
    private Integer handleType;
    /**
     * Name that HandleTypeEnum gives for handleType, set by checkHandleType.
     */
    private String handleTypeStr;

    private Integer handleResult;

    /**
     * NotNull, unlike NotBlank, lets an empty or blank string through; the same holds for
     * personName and groupName.
     */
    @NotNull(message = "处理人id不能为空")
    private String personId;

    @NotNull(message = "处理人姓名不能为空")
    private String personName;
    @NotNull(message = "处理人所属企业不能为空")
    private String groupName;

    /**
     * Bean Validation's Pattern must match the whole value, so this needs exactly 14 digits,
     * matching the yyyyMMddHHmmss pattern that checkHandleTime parses.
     */
    @NotBlank(message = "报警处理时间不能为空")
    @Pattern(regexp = "^[0-9]{14}", message = "报警处理时间格式错误")
    private String time;
    /**
     * Epoch seconds: the parsed milliseconds divided by 1000 in checkHandleTime.
     */
    private Long handleTime;

    private String description;
    private String remark;
    private String dealOfMsg;

    /**
     * Runs four conversions in a fixed order and stops at the first one that throws. Fields set by
     * earlier steps keep their values, so a failure in checkHandleTime still leaves monitorIdByte
     * and startTime filled. Each step works even if bean validation was never applied to this
     * object.
     */
    public void checkParam() {
        checkMonitorId();
        checkAlarmStartTime();
        checkHandleTime();
        checkHandleType();
    }

    /**
     * Any exception from the conversion, of whatever type, is replaced by one
     * RequestParamException with a fixed message, and the cause is not attached.
     */
    private void checkMonitorId() {
        try {
            setMonitorIdByte(UuidUtils.getBytesFromStr(getMonitorId()));
        } catch (Exception e) {
            throw new RequestParamException("监控对象id错误");
        }
    }

    /**
     * Only ParseException is turned into RequestParamException here; any other exception from
     * parseDate leaves the method unchanged. The text is read in the JVM's default time zone, so
     * the same string gives different epoch values on hosts set to different zones.
     */
    private void checkAlarmStartTime() {
        try {
            setStartTime(DateUtils.parseDate(alarmStartTime, "yyyyMMddHHmmssSSS").getTime());
        } catch (ParseException e) {
            throw new RequestParamException("报警开始时间错误");
        }
    }

    /**
     * Only ParseException is converted here too, so other exceptions from parseDate pass through
     * as they are.
     */
    private void checkHandleTime() {
        try {
            // The pattern has no millisecond field, so the parsed value is always a whole number
            // of seconds and the division loses nothing; for example 1,700,000,000,000 ms becomes
            // 1,700,000,000 s.
            setHandleTime(DateUtils.parseDate(getTime(), "yyyyMMddHHmmss").getTime() / 1000);
        } catch (ParseException e) {
            throw new RequestParamException("报警处理时间错误");
        }
    }

    /**
     * An unknown code yields a blank name from getNameByCode and is rejected just as a null code
     * is. handleTypeStr is set only after both checks pass.
     */
    private void checkHandleType() {
        Integer handleType = getHandleType();
        // This repeats the NotNull rule so that checkParam also holds when called without bean
        // validation.
        if (Objects.isNull(handleType)) {
            throw new RequestParamException("报警处理方式错误");
        }
        String handleTypeStr = HandleTypeEnum.getNameByCode(handleType);
        if (StringUtils.isBlank(handleTypeStr)) {
            throw new RequestParamException("报警处理方式错误");
        }
        setHandleTypeStr(handleTypeStr);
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
     * Field-by-field equality covering every field. Derived fields count too, so two objects with
     * the same inputs are unequal if only one has been through checkParam.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof V1p2AlarmHandleParam)) return false;
        final V1p2AlarmHandleParam other = (V1p2AlarmHandleParam) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse instances of this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        // Arrays.equals compares byte contents, not array identity, and treats two null arrays as
        // equal.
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
     * Subclasses that add fields to equality should override this so their instances never equal
     * plain instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof V1p2AlarmHandleParam;
    }

    /**
     * Folds every field that equals compares into a rolling product with 59, so objects that are
     * equal get the same hash. A null field adds 43 instead of its hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        // Arrays.hashCode hashes the byte contents, which matches Arrays.equals in equals, and
        // returns 0 for a null array.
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

    /**
     * Prints every field, including personId, personName and groupName, so this text carries
     * personal details wherever it is logged. monitorIdByte is printed as a list of signed byte
     * values.
     */
    @Override
    public String toString() {
        return "V1p2AlarmHandleParam(monitorId=" + this.getMonitorId() + ", monitorIdByte=" + java.util.Arrays.toString(this.getMonitorIdByte()) + ", alarmType=" + this.getAlarmType() + ", alarmStartTime=" + this.getAlarmStartTime() + ", startTime=" + this.getStartTime() + ", handleType=" + this.getHandleType() + ", handleTypeStr=" + this.getHandleTypeStr() + ", handleResult=" + this.getHandleResult() + ", personId=" + this.getPersonId() + ", personName=" + this.getPersonName() + ", groupName=" + this.getGroupName() + ", time=" + this.getTime() + ", handleTime=" + this.getHandleTime() + ", description=" + this.getDescription() + ", remark=" + this.getRemark() + ", dealOfMsg=" + this.getDealOfMsg() + ")";
    }
}
