/*
 * Holds one over-speed alarm record as a mutable bean with fourteen fields: the monitored object's
 * identity as both a byte array and a string, its name, group and practitioner names, start and
 * end times with a duration, start and end coordinates and addresses, and a speed with its type
 * code. Values go in through setters and come out through getters. equals, hashCode and toString
 * read every field through those getters, so all three see the same state. Any field added later
 * has to be added to all three, or equal objects could hash differently.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport;

import java.util.Arrays;

/**
 * 陕西超速报警详情
 **/
public class SxOverSpeedAlarmInfo {

    /**
     * 监控对象ID|从业人员ID|车ID
     */
    private byte[] monitorIdHbase;

    /**
     * 监控对象ID|从业人员ID|车ID
     */
    private String monitorId;

    /**
     * 监控对象名称|从业人员名称|车牌号
     */
    private String monitorName;

    /**
     * 分组名称
     */
    private String assignmentName;

    /**
     * 从业人员名称
     */
    private String professionalsName;

    /**
     * 报警开始时间
     */
    private Long alarmStartTime;

    /**
     * 报警结束时间
     */
    private Long alarmEndTime;

    /**
     * 超速持续时间
     */
    private Long durationTime;

    /**
     * 报警开始位置（经纬度）
     */
    private String alarmStartLocation;

    /**
     * 报警开始地址
     */
    private String alarmStartAddress;

    /**
     * 报警结束位置（经纬度）
     */
    private String alarmEndLocation;

    /**
     * 报警结束地址
     */
    private String alarmEndAddress;

    /**
     * 车速
     */
    private String speed;

    /**
     * 车速类型
     */
    private Integer speedType;

    /**
     * Returns the stored array itself rather than a copy, so a caller who changes its bytes also
     * changes what equals, hashCode and toString report for this object.
     */
    public byte[] getMonitorIdHbase() {
        return monitorIdHbase;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    public String getProfessionalsName() {
        return professionalsName;
    }

    public Long getAlarmStartTime() {
        return alarmStartTime;
    }

    public Long getAlarmEndTime() {
        return alarmEndTime;
    }

    public Long getDurationTime() {
        return durationTime;
    }

    public String getAlarmStartLocation() {
        return alarmStartLocation;
    }

    public String getAlarmStartAddress() {
        return alarmStartAddress;
    }

    public String getAlarmEndLocation() {
        return alarmEndLocation;
    }

    public String getAlarmEndAddress() {
        return alarmEndAddress;
    }

    public String getSpeed() {
        return speed;
    }

    public Integer getSpeedType() {
        return speedType;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array change this object's hash;
     * an instance already used as a hash-set element or map key must not have its array edited.
     */
    public void setMonitorIdHbase(byte[] monitorIdHbase) {
        this.monitorIdHbase = monitorIdHbase;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public void setProfessionalsName(String professionalsName) {
        this.professionalsName = professionalsName;
    }

    public void setAlarmStartTime(Long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public void setAlarmEndTime(Long alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
    }

    public void setAlarmStartLocation(String alarmStartLocation) {
        this.alarmStartLocation = alarmStartLocation;
    }

    public void setAlarmStartAddress(String alarmStartAddress) {
        this.alarmStartAddress = alarmStartAddress;
    }

    public void setAlarmEndLocation(String alarmEndLocation) {
        this.alarmEndLocation = alarmEndLocation;
    }

    public void setAlarmEndAddress(String alarmEndAddress) {
        this.alarmEndAddress = alarmEndAddress;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpeedType(Integer speedType) {
        this.speedType = speedType;
    }

    /**
     * Two objects are equal only when each passes the other's type check and all fourteen fields
     * match, checked in declaration order; the first mismatch returns false, so the remaining
     * getters are not called.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference skips every field check, so an object always equals itself, even when
        // its fields are null.
        if (o == this) return true;
        // Rejects null and objects of any other type, since an instanceof test on null is always
        // false.
        if (!(o instanceof SxOverSpeedAlarmInfo)) return false;
        SxOverSpeedAlarmInfo other = (SxOverSpeedAlarmInfo) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type then fails equality in both directions with this class, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Arrays.equals compares length and byte values, so two distinct arrays {1,2} and {1,2}
        // match; two null arrays also match, while null and an empty array do not.
        if (!Arrays.equals(this.getMonitorIdHbase(), other.getMonitorIdHbase())) return false;
        Object this$monitorId = this.getMonitorId();
        Object other$monitorId = other.getMonitorId();
        // The ternary counts two nulls as equal and a null against a value as unequal, without
        // calling equals on null; every later field follows the same pattern.
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        Object this$monitorName = this.getMonitorName();
        Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        Object this$assignmentName = this.getAssignmentName();
        Object other$assignmentName = other.getAssignmentName();
        if (this$assignmentName == null ? other$assignmentName != null : !this$assignmentName.equals(other$assignmentName))
            return false;
        Object this$professionalsName = this.getProfessionalsName();
        Object other$professionalsName = other.getProfessionalsName();
        if (this$professionalsName == null ? other$professionalsName != null : !this$professionalsName.equals(other$professionalsName))
            return false;
        Object this$alarmStartTime = this.getAlarmStartTime();
        Object other$alarmStartTime = other.getAlarmStartTime();
        // Long.equals compares the numeric value, so two separate Long objects holding 5000 match,
        // while a value of another boxed type never matches.
        if (this$alarmStartTime == null ? other$alarmStartTime != null : !this$alarmStartTime.equals(other$alarmStartTime))
            return false;
        Object this$alarmEndTime = this.getAlarmEndTime();
        Object other$alarmEndTime = other.getAlarmEndTime();
        if (this$alarmEndTime == null ? other$alarmEndTime != null : !this$alarmEndTime.equals(other$alarmEndTime))
            return false;
        Object this$durationTime = this.getDurationTime();
        Object other$durationTime = other.getDurationTime();
        if (this$durationTime == null ? other$durationTime != null : !this$durationTime.equals(other$durationTime))
            return false;
        Object this$alarmStartLocation = this.getAlarmStartLocation();
        Object other$alarmStartLocation = other.getAlarmStartLocation();
        if (this$alarmStartLocation == null ? other$alarmStartLocation != null : !this$alarmStartLocation.equals(other$alarmStartLocation))
            return false;
        Object this$alarmStartAddress = this.getAlarmStartAddress();
        Object other$alarmStartAddress = other.getAlarmStartAddress();
        if (this$alarmStartAddress == null ? other$alarmStartAddress != null : !this$alarmStartAddress.equals(other$alarmStartAddress))
            return false;
        Object this$alarmEndLocation = this.getAlarmEndLocation();
        Object other$alarmEndLocation = other.getAlarmEndLocation();
        if (this$alarmEndLocation == null ? other$alarmEndLocation != null : !this$alarmEndLocation.equals(other$alarmEndLocation))
            return false;
        Object this$alarmEndAddress = this.getAlarmEndAddress();
        Object other$alarmEndAddress = other.getAlarmEndAddress();
        if (this$alarmEndAddress == null ? other$alarmEndAddress != null : !this$alarmEndAddress.equals(other$alarmEndAddress))
            return false;
        Object this$speed = this.getSpeed();
        Object other$speed = other.getSpeed();
        // Speed is compared as text, so "60" and "60.0" count as different.
        if (this$speed == null ? other$speed != null : !this$speed.equals(other$speed)) return false;
        Object this$speedType = this.getSpeedType();
        Object other$speedType = other.getSpeedType();
        if (this$speedType == null ? other$speedType != null : !this$speedType.equals(other$speedType)) return false;
        return true;
    }

    /**
     * Objects of any subclass pass this check unless that subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SxOverSpeedAlarmInfo;
    }

    /**
     * Mixes the same fourteen fields as equals so that equal objects get equal hashes; each step
     * multiplies the running value by 59 and adds the field's hash, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Arrays.hashCode hashes the contents and gives 0 for a null array; for {1,2} it is
        // 31*(31*1+1)+2 = 994, so result becomes 1*59+994 = 1053.
        result = result * PRIME + Arrays.hashCode(this.getMonitorIdHbase());
        Object $monitorId = this.getMonitorId();
        // A null field adds 43 in place of its hash; continuing the example with a null monitorId
        // gives 1053*59+43 = 62170.
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        Object $assignmentName = this.getAssignmentName();
        result = result * PRIME + ($assignmentName == null ? 43 : $assignmentName.hashCode());
        Object $professionalsName = this.getProfessionalsName();
        result = result * PRIME + ($professionalsName == null ? 43 : $professionalsName.hashCode());
        Object $alarmStartTime = this.getAlarmStartTime();
        result = result * PRIME + ($alarmStartTime == null ? 43 : $alarmStartTime.hashCode());
        Object $alarmEndTime = this.getAlarmEndTime();
        result = result * PRIME + ($alarmEndTime == null ? 43 : $alarmEndTime.hashCode());
        Object $durationTime = this.getDurationTime();
        result = result * PRIME + ($durationTime == null ? 43 : $durationTime.hashCode());
        Object $alarmStartLocation = this.getAlarmStartLocation();
        result = result * PRIME + ($alarmStartLocation == null ? 43 : $alarmStartLocation.hashCode());
        Object $alarmStartAddress = this.getAlarmStartAddress();
        result = result * PRIME + ($alarmStartAddress == null ? 43 : $alarmStartAddress.hashCode());
        Object $alarmEndLocation = this.getAlarmEndLocation();
        result = result * PRIME + ($alarmEndLocation == null ? 43 : $alarmEndLocation.hashCode());
        Object $alarmEndAddress = this.getAlarmEndAddress();
        result = result * PRIME + ($alarmEndAddress == null ? 43 : $alarmEndAddress.hashCode());
        Object $speed = this.getSpeed();
        result = result * PRIME + ($speed == null ? 43 : $speed.hashCode());
        Object $speedType = this.getSpeedType();
        result = result * PRIME + ($speedType == null ? 43 : $speedType.hashCode());
        // The value changes whenever any field changes, so it is only stable while the object is
        // not modified.
        return result;
    }

    @Override
    public String toString() {
        // Prints the byte array through Arrays.toString, so {1,2} shows as [1, 2] and a null array
        // as null; other null fields also print as null through string concatenation.
        return "SxOverSpeedAlarmInfo(monitorIdHbase=" + Arrays.toString(this.getMonitorIdHbase()) + ", monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", assignmentName=" + this.getAssignmentName() + ", professionalsName=" + this.getProfessionalsName() + ", alarmStartTime=" + this.getAlarmStartTime() + ", alarmEndTime=" + this.getAlarmEndTime() + ", durationTime=" + this.getDurationTime() + ", alarmStartLocation=" + this.getAlarmStartLocation() + ", alarmStartAddress=" + this.getAlarmStartAddress() + ", alarmEndLocation=" + this.getAlarmEndLocation() + ", alarmEndAddress=" + this.getAlarmEndAddress() + ", speed=" + this.getSpeed() + ", speedType=" + this.getSpeedType() + ")";
    }
}
