/*
 * Holds one over-speed alarm detail record for a monitor: a byte-array HBase ID beside a string
 * ID, monitor, assignment and professional names, start and end times, a duration, and two
 * location strings. It is a plain mutable bean: setters store values as given, and nothing here
 * derives durationTime from the two times or checks that they agree. Unlike the list-based query
 * parameter, its single byte-array field is compared, hashed and printed by content through
 * java.util.Arrays. equals, hashCode and toString therefore agree on all ten fields.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedviolationstatisticreport;

/**
 * 超速报警明细信息
 */
public class OverSpeedViolationAlarmInfo {

    /**
     * 监控对象HBASE ID
     */
    private byte[] monitorIdHbase;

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
     * 超速开始报警时间
     */
    private Long overSpeedStartTime;

    /**
     * 超速结束报警时间
     */
    private Long overSpeedEndTime;

    /**
     * 超速持续时长
     */
    private Long durationTime;

    /**
     * 起始位置
     */
    private String overSpeedStartLocation;

    /**
     * 超速起始位置
     */
    private String overSpeedStartAddress;

    /**
     * Returns the stored array itself, so writing into it changes this object's equals and
     * hashCode results.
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

    /**
     * The two times and durationTime are raw Longs; this class keeps no relation between them and
     * applies no unit.
     */
    public Long getOverSpeedStartTime() {
        return overSpeedStartTime;
    }

    public Long getOverSpeedEndTime() {
        return overSpeedEndTime;
    }

    public Long getDurationTime() {
        return durationTime;
    }

    public String getOverSpeedStartLocation() {
        return overSpeedStartLocation;
    }

    public String getOverSpeedStartAddress() {
        return overSpeedStartAddress;
    }

    /**
     * Keeps the caller's array reference, so later writes to that array show through this object.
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

    public void setOverSpeedStartTime(Long overSpeedStartTime) {
        this.overSpeedStartTime = overSpeedStartTime;
    }

    public void setOverSpeedEndTime(Long overSpeedEndTime) {
        this.overSpeedEndTime = overSpeedEndTime;
    }

    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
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
        if (!(o instanceof OverSpeedViolationAlarmInfo)) return false;
        final OverSpeedViolationAlarmInfo other = (OverSpeedViolationAlarmInfo) o;
        // Calling canEqual on the other object keeps equality symmetric when a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        // Arrays.equals compares by content: two nulls match, null against a non-null array fails,
        // and equal-length arrays match only when every byte is equal.
        if (!java.util.Arrays.equals(this.getMonitorIdHbase(), other.getMonitorIdHbase())) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        // Each object field follows the same rule: both null matches, one null fails, otherwise
        // its equals decides. The first mismatch returns false without checking the fields after
        // it.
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
        final Object this$overSpeedEndTime = this.getOverSpeedEndTime();
        final Object other$overSpeedEndTime = other.getOverSpeedEndTime();
        if (this$overSpeedEndTime == null ? other$overSpeedEndTime != null : !this$overSpeedEndTime.equals(other$overSpeedEndTime))
            return false;
        final Object this$durationTime = this.getDurationTime();
        final Object other$durationTime = other.getDurationTime();
        if (this$durationTime == null ? other$durationTime != null : !this$durationTime.equals(other$durationTime))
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
        return other instanceof OverSpeedViolationAlarmInfo;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 59 plus its hash, starting from 1; any field
        // added later must go into equals, hashCode and toString together so equal objects keep
        // equal hashes.
        final int PRIME = 59;
        int result = 1;
        // Arrays.hashCode hashes by content, matching the Arrays.equals check, and yields 0 for a
        // null array rather than the 43 used for null object fields; with monitorIdHbase and
        // monitorId both null the result goes 1, then 59, then 3524.
        result = result * PRIME + java.util.Arrays.hashCode(this.getMonitorIdHbase());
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
        final Object $overSpeedEndTime = this.getOverSpeedEndTime();
        result = result * PRIME + ($overSpeedEndTime == null ? 43 : $overSpeedEndTime.hashCode());
        final Object $durationTime = this.getDurationTime();
        result = result * PRIME + ($durationTime == null ? 43 : $durationTime.hashCode());
        final Object $overSpeedStartLocation = this.getOverSpeedStartLocation();
        result = result * PRIME + ($overSpeedStartLocation == null ? 43 : $overSpeedStartLocation.hashCode());
        final Object $overSpeedStartAddress = this.getOverSpeedStartAddress();
        result = result * PRIME + ($overSpeedStartAddress == null ? 43 : $overSpeedStartAddress.hashCode());
        return result;
    }

    public String toString() {
        // Arrays.toString prints the HBase ID as its byte values, for example [1, 2], or as null,
        // while every other field prints through string concatenation.
        return "OverSpeedViolationAlarmInfo(monitorIdHbase=" + java.util.Arrays.toString(this.getMonitorIdHbase()) + ", monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", assignmentName=" + this.getAssignmentName() + ", professionalsName=" + this.getProfessionalsName() + ", overSpeedStartTime=" + this.getOverSpeedStartTime() + ", overSpeedEndTime=" + this.getOverSpeedEndTime() + ", durationTime=" + this.getDurationTime() + ", overSpeedStartLocation=" + this.getOverSpeedStartLocation() + ", overSpeedStartAddress=" + this.getOverSpeedStartAddress() + ")";
    }
}
