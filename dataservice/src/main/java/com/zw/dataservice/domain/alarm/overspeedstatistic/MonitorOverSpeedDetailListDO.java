/*
 * Holds one record of fifteen nullable fields, with getters, setters and value-based equals,
 * hashCode and toString. The monitor identity is kept twice, as a byte array and as a String.
 * Start and end times are also kept twice, as Long values and as their Str counterparts. No method
 * here converts between these forms, so whatever fills one form must fill the other when both are
 * needed. The byte array is handled apart from the rest: equals, hashCode and toString go through
 * java.util.Arrays, so its contents rather than its reference decide the result.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

/**
 * The implicit constructor leaves every field, including the byte array, null.
 */
public class MonitorOverSpeedDetailListDO {

    /**
     * The setter stores the caller's array and the getter returns that same array, with no copy.
     * Writing into it later therefore changes this record's equals and hashCode results.
     */
    private byte[] byteMonitorId;
    private String monitorId;
    private Long alarmStartTime;
    private String alarmStartTimeStr;
    private Long alarmEndTime;
    private String alarmEndTimeStr;
    /**
     * maxSpeed, speedLimit and severity are Double, so they compare by Double.equals: NaN matches
     * NaN, and 0.0 does not match -0.0.
     */
    private Double maxSpeed;
    private Integer speedType;
    private Double speedLimit;
    private Integer speedTime;
    private Double severity;
    private String alarmStartLocation;
    private String alarmEndLocation;
    private Integer alarmType;
    private String description;

    public byte[] getByteMonitorId() {
        return this.byteMonitorId;
    }

    public String getMonitorId() {
        return this.monitorId;
    }

    public Long getAlarmStartTime() {
        return this.alarmStartTime;
    }

    public String getAlarmStartTimeStr() {
        return this.alarmStartTimeStr;
    }

    public Long getAlarmEndTime() {
        return this.alarmEndTime;
    }

    public String getAlarmEndTimeStr() {
        return this.alarmEndTimeStr;
    }

    public Double getMaxSpeed() {
        return this.maxSpeed;
    }

    public Integer getSpeedType() {
        return this.speedType;
    }

    public Double getSpeedLimit() {
        return this.speedLimit;
    }

    public Integer getSpeedTime() {
        return this.speedTime;
    }

    public Double getSeverity() {
        return this.severity;
    }

    public String getAlarmStartLocation() {
        return this.alarmStartLocation;
    }

    public String getAlarmEndLocation() {
        return this.alarmEndLocation;
    }

    public Integer getAlarmType() {
        return this.alarmType;
    }

    public String getDescription() {
        return this.description;
    }

    public void setByteMonitorId(byte[] byteMonitorId) {
        this.byteMonitorId = byteMonitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setAlarmStartTime(Long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public void setAlarmStartTimeStr(String alarmStartTimeStr) {
        this.alarmStartTimeStr = alarmStartTimeStr;
    }

    public void setAlarmEndTime(Long alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public void setAlarmEndTimeStr(String alarmEndTimeStr) {
        this.alarmEndTimeStr = alarmEndTimeStr;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setSpeedType(Integer speedType) {
        this.speedType = speedType;
    }

    public void setSpeedLimit(Double speedLimit) {
        this.speedLimit = speedLimit;
    }

    public void setSpeedTime(Integer speedTime) {
        this.speedTime = speedTime;
    }

    public void setSeverity(Double severity) {
        this.severity = severity;
    }

    public void setAlarmStartLocation(String alarmStartLocation) {
        this.alarmStartLocation = alarmStartLocation;
    }

    public void setAlarmEndLocation(String alarmEndLocation) {
        this.alarmEndLocation = alarmEndLocation;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Checks the byte array first, then the fourteen other fields in declaration order, and
     * returns false at the first difference; all fifteen must match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MonitorOverSpeedDetailListDO)) return false;
        final MonitorOverSpeedDetailListDO other = (MonitorOverSpeedDetailListDO) o;
        // Gives the other object a veto, so that a subclass narrowing canEqual keeps a.equals(b)
        // and b.equals(a) in step.
        if (!other.canEqual((Object) this)) return false;
        // Arrays.equals compares the length and then each byte. Two null arrays count as equal,
        // while a null against any array, even an empty one, does not. A plain equals call on
        // arrays would compare references only.
        if (!java.util.Arrays.equals(this.getByteMonitorId(), other.getByteMonitorId())) return false;
        final Object this$monitorId = this.getMonitorId();
        final Object other$monitorId = other.getMonitorId();
        // monitorId is compared independently of byteMonitorId, so two records with the same bytes
        // but different or missing string forms are unequal.
        if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
        final Object this$alarmStartTime = this.getAlarmStartTime();
        final Object other$alarmStartTime = other.getAlarmStartTime();
        if (this$alarmStartTime == null ? other$alarmStartTime != null : !this$alarmStartTime.equals(other$alarmStartTime))
            return false;
        final Object this$alarmStartTimeStr = this.getAlarmStartTimeStr();
        final Object other$alarmStartTimeStr = other.getAlarmStartTimeStr();
        if (this$alarmStartTimeStr == null ? other$alarmStartTimeStr != null : !this$alarmStartTimeStr.equals(other$alarmStartTimeStr))
            return false;
        final Object this$alarmEndTime = this.getAlarmEndTime();
        final Object other$alarmEndTime = other.getAlarmEndTime();
        // Both the Long times and their Str forms are compared, so two records at the same instant
        // whose strings are formatted differently do not match.
        if (this$alarmEndTime == null ? other$alarmEndTime != null : !this$alarmEndTime.equals(other$alarmEndTime))
            return false;
        final Object this$alarmEndTimeStr = this.getAlarmEndTimeStr();
        final Object other$alarmEndTimeStr = other.getAlarmEndTimeStr();
        if (this$alarmEndTimeStr == null ? other$alarmEndTimeStr != null : !this$alarmEndTimeStr.equals(other$alarmEndTimeStr))
            return false;
        final Object this$maxSpeed = this.getMaxSpeed();
        final Object other$maxSpeed = other.getMaxSpeed();
        if (this$maxSpeed == null ? other$maxSpeed != null : !this$maxSpeed.equals(other$maxSpeed)) return false;
        final Object this$speedType = this.getSpeedType();
        final Object other$speedType = other.getSpeedType();
        if (this$speedType == null ? other$speedType != null : !this$speedType.equals(other$speedType)) return false;
        final Object this$speedLimit = this.getSpeedLimit();
        final Object other$speedLimit = other.getSpeedLimit();
        if (this$speedLimit == null ? other$speedLimit != null : !this$speedLimit.equals(other$speedLimit))
            return false;
        final Object this$speedTime = this.getSpeedTime();
        final Object other$speedTime = other.getSpeedTime();
        if (this$speedTime == null ? other$speedTime != null : !this$speedTime.equals(other$speedTime)) return false;
        final Object this$severity = this.getSeverity();
        final Object other$severity = other.getSeverity();
        if (this$severity == null ? other$severity != null : !this$severity.equals(other$severity)) return false;
        final Object this$alarmStartLocation = this.getAlarmStartLocation();
        final Object other$alarmStartLocation = other.getAlarmStartLocation();
        if (this$alarmStartLocation == null ? other$alarmStartLocation != null : !this$alarmStartLocation.equals(other$alarmStartLocation))
            return false;
        final Object this$alarmEndLocation = this.getAlarmEndLocation();
        final Object other$alarmEndLocation = other.getAlarmEndLocation();
        if (this$alarmEndLocation == null ? other$alarmEndLocation != null : !this$alarmEndLocation.equals(other$alarmEndLocation))
            return false;
        final Object this$alarmType = this.getAlarmType();
        final Object other$alarmType = other.getAlarmType();
        if (this$alarmType == null ? other$alarmType != null : !this$alarmType.equals(other$alarmType)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        // description also counts, so records that differ only in this field are unequal.
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        return true;
    }

    /**
     * Accepts this type and any subclass; only an override in a subclass can narrow it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MonitorOverSpeedDetailListDO;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds that
     * field's hash, using 43 for a null object field. The array is hashed by content with
     * Arrays.hashCode, which gives 0 for null and 1 for an empty array. So a null byteMonitorId
     * yields 1*59+0 = 59, and new byte[0] yields 1*59+1 = 60.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + java.util.Arrays.hashCode(this.getByteMonitorId());
        final Object $monitorId = this.getMonitorId();
        result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
        final Object $alarmStartTime = this.getAlarmStartTime();
        // Long.hashCode folds the two 32-bit halves together with XOR, so equal times always add
        // equal amounts.
        result = result * PRIME + ($alarmStartTime == null ? 43 : $alarmStartTime.hashCode());
        final Object $alarmStartTimeStr = this.getAlarmStartTimeStr();
        result = result * PRIME + ($alarmStartTimeStr == null ? 43 : $alarmStartTimeStr.hashCode());
        final Object $alarmEndTime = this.getAlarmEndTime();
        result = result * PRIME + ($alarmEndTime == null ? 43 : $alarmEndTime.hashCode());
        final Object $alarmEndTimeStr = this.getAlarmEndTimeStr();
        result = result * PRIME + ($alarmEndTimeStr == null ? 43 : $alarmEndTimeStr.hashCode());
        final Object $maxSpeed = this.getMaxSpeed();
        result = result * PRIME + ($maxSpeed == null ? 43 : $maxSpeed.hashCode());
        final Object $speedType = this.getSpeedType();
        result = result * PRIME + ($speedType == null ? 43 : $speedType.hashCode());
        final Object $speedLimit = this.getSpeedLimit();
        result = result * PRIME + ($speedLimit == null ? 43 : $speedLimit.hashCode());
        final Object $speedTime = this.getSpeedTime();
        result = result * PRIME + ($speedTime == null ? 43 : $speedTime.hashCode());
        final Object $severity = this.getSeverity();
        result = result * PRIME + ($severity == null ? 43 : $severity.hashCode());
        final Object $alarmStartLocation = this.getAlarmStartLocation();
        result = result * PRIME + ($alarmStartLocation == null ? 43 : $alarmStartLocation.hashCode());
        final Object $alarmEndLocation = this.getAlarmEndLocation();
        result = result * PRIME + ($alarmEndLocation == null ? 43 : $alarmEndLocation.hashCode());
        final Object $alarmType = this.getAlarmType();
        result = result * PRIME + ($alarmType == null ? 43 : $alarmType.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        return result;
    }

    /**
     * Arrays.toString prints the bytes as a bracketed list such as [1, 2, 3], or null when unset,
     * instead of the array's identity text; every other field prints through its getter.
     */
    public String toString() {
        return "MonitorOverSpeedDetailListDO(byteMonitorId=" + java.util.Arrays.toString(this.getByteMonitorId()) + ", monitorId=" + this.getMonitorId() + ", alarmStartTime=" + this.getAlarmStartTime() + ", alarmStartTimeStr=" + this.getAlarmStartTimeStr() + ", alarmEndTime=" + this.getAlarmEndTime() + ", alarmEndTimeStr=" + this.getAlarmEndTimeStr() + ", maxSpeed=" + this.getMaxSpeed() + ", speedType=" + this.getSpeedType() + ", speedLimit=" + this.getSpeedLimit() + ", speedTime=" + this.getSpeedTime() + ", severity=" + this.getSeverity() + ", alarmStartLocation=" + this.getAlarmStartLocation() + ", alarmEndLocation=" + this.getAlarmEndLocation() + ", alarmType=" + this.getAlarmType() + ", description=" + this.getDescription() + ")";
    }
}
