/*
 * Holds one over-speed violation statistics row for a monitor: string ID, monitor, assignment and
 * professional names, a start time, a total overSpeedTime, an overSpeedNumber count, and two
 * location strings. It is a plain mutable bean with no byte-array field, so all nine fields are
 * compared, hashed and printed through their own equals, hashCode and toString. Setters store
 * values as given, and nothing here computes the count or time from other data. Every field is
 * boxed, so any field left unset reads as null.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport;

/**
 * 超速违规统计信息
 */
public class OverSpeedViolationInfo {

    /**
     * 监控对象ID
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 任务名称
     */
    private String assignmentName;

    /**
     * 从业人员名称
     */
    private String professionalsName;

    /**
     * 超速开始时间
     */
    private Long overSpeedStartTime;

    /**
     * 超速时长
     */
    private Long overSpeedTime;

    /**
     * 超速次数
     */
    private Integer overSpeedNumber;

    /**
     * 开始位置
     */
    private String overSpeedStartLocation;

    /**
     * 超速开始位置
     */
    private String overSpeedStartAddress;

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

    /**
     * overSpeedStartTime and overSpeedTime are separate raw Longs; this class keeps no link
     * between them and applies no unit.
     */
    public Long getOverSpeedStartTime() {
        return overSpeedStartTime;
    }

    public Long getOverSpeedTime() {
        return overSpeedTime;
    }

    /**
     * A boxed Integer, so an unset count is null; unboxing it for arithmetic throws
     * NullPointerException.
     */
    public Integer getOverSpeedNumber() {
        return overSpeedNumber;
    }

    public String getOverSpeedStartLocation() {
        return overSpeedStartLocation;
    }

    public String getOverSpeedStartAddress() {
        return overSpeedStartAddress;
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

    public void setOverSpeedStartTime(Long overSpeedStartTime) {
        this.overSpeedStartTime = overSpeedStartTime;
    }

    /**
     * Stored as given; nothing checks that the time is non-negative or consistent with
     * overSpeedNumber.
     */
    public void setOverSpeedTime(Long overSpeedTime) {
        this.overSpeedTime = overSpeedTime;
    }

    /**
     * Any Integer is accepted, including null and negative values.
     */
    public void setOverSpeedNumber(Integer overSpeedNumber) {
        this.overSpeedNumber = overSpeedNumber;
    }

    public void setOverSpeedStartLocation(String overSpeedStartLocation) {
        this.overSpeedStartLocation = overSpeedStartLocation;
    }

    public void setOverSpeedStartAddress(String overSpeedStartAddress) {
        this.overSpeedStartAddress = overSpeedStartAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OverSpeedViolationInfo)) return false;
        final OverSpeedViolationInfo other = (OverSpeedViolationInfo) o;
        // Calling canEqual on the other object keeps equality symmetric when a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        // Each field follows the same rule: both null matches, one null fails, otherwise its
        // equals decides. The first mismatch returns false.
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        final Object this$monitorName = this.getMonitorName();
        final Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        final Object this$assignmentName = this.getAssignmentName();
        final Object other$assignmentName = other.getAssignmentName();
        if (this$assignmentName == null ? other$assignmentName != null : !this$assignmentName.equals(other$assignmentName))
            return false;
        final Object this$professionalsName = this.getProfessionalsName();
        final Object other$professionalsName = other.getProfessionalsName();
        if (this$professionalsName == null ? other$professionalsName != null : !this$professionalsName.equals(other$professionalsName))
            return false;
        final Object this$overSpeedStartTime = this.getOverSpeedStartTime();
        final Object other$overSpeedStartTime = other.getOverSpeedStartTime();
        if (this$overSpeedStartTime == null ? other$overSpeedStartTime != null : !this$overSpeedStartTime.equals(other$overSpeedStartTime))
            return false;
        final Object this$overSpeedTime = this.getOverSpeedTime();
        final Object other$overSpeedTime = other.getOverSpeedTime();
        if (this$overSpeedTime == null ? other$overSpeedTime != null : !this$overSpeedTime.equals(other$overSpeedTime))
            return false;
        final Object this$overSpeedNumber = this.getOverSpeedNumber();
        final Object other$overSpeedNumber = other.getOverSpeedNumber();
        // Integer.equals compares values, so two separately boxed counts of 5 match even when they
        // are different objects.
        if (this$overSpeedNumber == null ? other$overSpeedNumber != null : !this$overSpeedNumber.equals(other$overSpeedNumber))
            return false;
        final Object this$overSpeedStartLocation = this.getOverSpeedStartLocation();
        final Object other$overSpeedStartLocation = other.getOverSpeedStartLocation();
        if (this$overSpeedStartLocation == null ? other$overSpeedStartLocation != null : !this$overSpeedStartLocation.equals(other$overSpeedStartLocation))
            return false;
        final Object this$overSpeedStartAddress = this.getOverSpeedStartAddress();
        final Object other$overSpeedStartAddress = other.getOverSpeedStartAddress();
        if (this$overSpeedStartAddress == null ? other$overSpeedStartAddress != null : !this$overSpeedStartAddress.equals(other$overSpeedStartAddress))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object so a
     * subclass can decline a match.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OverSpeedViolationInfo;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 59 plus its hash, starting from 1, with 43 for a
        // null field; with monitorId and monitorName both null the result goes 1, then 102, then
        // 6061, and int overflow wraps silently. Any field added later must also go into equals
        // and toString so equal objects keep equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        final Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        final Object $assignmentName = this.getAssignmentName();
        result = result * PRIME + ($assignmentName == null ? 43 : $assignmentName.hashCode());
        final Object $professionalsName = this.getProfessionalsName();
        result = result * PRIME + ($professionalsName == null ? 43 : $professionalsName.hashCode());
        final Object $overSpeedStartTime = this.getOverSpeedStartTime();
        result = result * PRIME + ($overSpeedStartTime == null ? 43 : $overSpeedStartTime.hashCode());
        final Object $overSpeedTime = this.getOverSpeedTime();
        result = result * PRIME + ($overSpeedTime == null ? 43 : $overSpeedTime.hashCode());
        final Object $overSpeedNumber = this.getOverSpeedNumber();
        result = result * PRIME + ($overSpeedNumber == null ? 43 : $overSpeedNumber.hashCode());
        final Object $overSpeedStartLocation = this.getOverSpeedStartLocation();
        result = result * PRIME + ($overSpeedStartLocation == null ? 43 : $overSpeedStartLocation.hashCode());
        final Object $overSpeedStartAddress = this.getOverSpeedStartAddress();
        result = result * PRIME + ($overSpeedStartAddress == null ? 43 : $overSpeedStartAddress.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null, so an unfilled row is still readable in logs.
     */
    public String toString() {
        return "OverSpeedViolationInfo(monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", assignmentName=" + this.getAssignmentName() + ", professionalsName=" + this.getProfessionalsName() + ", overSpeedStartTime=" + this.getOverSpeedStartTime() + ", overSpeedTime=" + this.getOverSpeedTime() + ", overSpeedNumber=" + this.getOverSpeedNumber() + ", overSpeedStartLocation=" + this.getOverSpeedStartLocation() + ", overSpeedStartAddress=" + this.getOverSpeedStartAddress() + ")";
    }
}
