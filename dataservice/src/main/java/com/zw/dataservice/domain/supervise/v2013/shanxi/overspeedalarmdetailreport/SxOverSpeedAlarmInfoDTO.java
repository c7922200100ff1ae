/*
 * Holds an over-speed alarm record as a mutable bean with eleven fields: the fields of
 * SxOverSpeedAlarmInfo minus the byte-array identifier and the two coordinate fields, leaving only
 * strings and boxed numbers. Values are set and read through plain accessors. equals, hashCode and
 * toString all read fields through the getters and cover the same eleven fields, so equal objects
 * hash alike. Because of the instanceof check in equals, an instance is never equal to an
 * SxOverSpeedAlarmInfo holding the same values.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport;

/**
 * 陕西超速报警详情
 **/
public class SxOverSpeedAlarmInfoDTO {

    /**
     * 监控对象ID
     */
    private String monitorId;

    /**
     * 监控对象名称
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
     * 报警开始地址
     */
    private String alarmStartAddress;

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

    public String getAlarmStartAddress() {
        return alarmStartAddress;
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

    public void setAlarmStartAddress(String alarmStartAddress) {
        this.alarmStartAddress = alarmStartAddress;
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
     * Equal only when both objects are of this type, each accepts the other through canEqual, and
     * all eleven fields match in declaration order; the first differing field returns false.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, so an object always equals itself, even with
        // null fields.
        if (o == this) return true;
        // Null and objects of other types fail here, because an instanceof test on null is false.
        if (!(o instanceof SxOverSpeedAlarmInfoDTO)) return false;
        SxOverSpeedAlarmInfoDTO other = (SxOverSpeedAlarmInfoDTO) o;
        // Lets a subclass that overrides canEqual refuse the comparison, so equality with a parent
        // instance fails in both directions rather than in one.
        if (!other.canEqual((Object) this)) return false;
        Object this$monitorId = this.getMonitorId();
        Object other$monitorId = other.getMonitorId();
        // Two null monitor IDs count as equal, and a null against a value as unequal, without
        // dereferencing null; each later field repeats this rule.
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
        // Boxed Long values match by number, not by object identity, so two separately created
        // Longs holding 1000 are equal.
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
        Object this$alarmStartAddress = this.getAlarmStartAddress();
        Object other$alarmStartAddress = other.getAlarmStartAddress();
        if (this$alarmStartAddress == null ? other$alarmStartAddress != null : !this$alarmStartAddress.equals(other$alarmStartAddress))
            return false;
        Object this$alarmEndAddress = this.getAlarmEndAddress();
        Object other$alarmEndAddress = other.getAlarmEndAddress();
        if (this$alarmEndAddress == null ? other$alarmEndAddress != null : !this$alarmEndAddress.equals(other$alarmEndAddress))
            return false;
        Object this$speed = this.getSpeed();
        Object other$speed = other.getSpeed();
        // Speed is a string here, so the comparison is exact text: "80" and "80.0" differ.
        if (this$speed == null ? other$speed != null : !this$speed.equals(other$speed)) return false;
        Object this$speedType = this.getSpeedType();
        Object other$speedType = other.getSpeedType();
        if (this$speedType == null ? other$speedType != null : !this$speedType.equals(other$speedType)) return false;
        // Reached only after all eleven checks pass.
        return true;
    }

    /**
     * Subclass instances pass this check unless the subclass overrides it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SxOverSpeedAlarmInfoDTO;
    }

    /**
     * Combines the eleven fields in the same order as equals; each step multiplies the running
     * value by 59 and adds the field's hash, and overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $monitorId = this.getMonitorId();
        // A null field adds 43 instead of its hash; with monitorId "a" (String hash 97) result is
        // 1*59+97 = 156, and a null monitorName then gives 156*59+43 = 9247.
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
        Object $alarmStartAddress = this.getAlarmStartAddress();
        result = result * PRIME + ($alarmStartAddress == null ? 43 : $alarmStartAddress.hashCode());
        Object $alarmEndAddress = this.getAlarmEndAddress();
        result = result * PRIME + ($alarmEndAddress == null ? 43 : $alarmEndAddress.hashCode());
        Object $speed = this.getSpeed();
        result = result * PRIME + ($speed == null ? 43 : $speed.hashCode());
        Object $speedType = this.getSpeedType();
        result = result * PRIME + ($speedType == null ? 43 : $speedType.hashCode());
        // Changes whenever any field changes, so an object used as a hash key must not be modified
        // while stored.
        return result;
    }

    @Override
    public String toString() {
        // Lists the eleven fields in declaration order; null values appear as null through string
        // concatenation.
        return "SxOverSpeedAlarmInfoDTO(monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", assignmentName=" + this.getAssignmentName() + ", professionalsName=" + this.getProfessionalsName() + ", alarmStartTime=" + this.getAlarmStartTime() + ", alarmEndTime=" + this.getAlarmEndTime() + ", durationTime=" + this.getDurationTime() + ", alarmStartAddress=" + this.getAlarmStartAddress() + ", alarmEndAddress=" + this.getAlarmEndAddress() + ", speed=" + this.getSpeed() + ", speedType=" + this.getSpeedType() + ")";
    }
}
