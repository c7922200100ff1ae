/*
 * Holds one monitored object's driving record: its identity, vehicle and organisation labels, the
 * start and end time strings, and a GPS mileage figure. Mileage is normalised only when passed
 * through the constructor; the setters store values as given. Equality, hashing and toString all
 * read through the getters and cover all eight fields, so two records compare equal only when
 * every field matches.
 */
package com.zw.dataservice.dto.alarm.sichuan;

import com.zw.common.util.OperationUtil;

/**
 * 驾驶统计
 */
public class MonitorDrivenStatisticDTO {

    private String monitorId;

    private String monitorName;

    private Integer plateColor;

    private String vehicleType;

    private String orgName;

    private String driveStartTime;

    private String driveEndTime;

    /**
     * Boxed so that a setter can still store null, but an instance built by the constructor never
     * holds null here.
     */
    private Double gpsMile;

    public MonitorDrivenStatisticDTO(String monitorId, String monitorName, Integer plateColor,
                                     String vehicleType, String orgName, String driveStartTime,
                                     String driveEndTime, Double gpsMile) {
        this.monitorId = monitorId;
        this.monitorName = monitorName;
        this.plateColor = plateColor;
        this.vehicleType = vehicleType;
        this.orgName = orgName;
        this.driveStartTime = driveStartTime;
        this.driveEndTime = driveEndTime;
        // A null mileage becomes 0 rather than staying null. Any other value is passed to
        // OperationUtil.preservedDecimalPlace with false and 2, and the result's doubleValue is
        // stored. Callers comparing against the raw input may therefore see a different number.
        this.gpsMile = gpsMile == null ? 0 : OperationUtil.preservedDecimalPlace(gpsMile, false, 2).doubleValue();
    }

    public String getMonitorId() {
        return this.monitorId;
    }

    public String getMonitorName() {
        return this.monitorName;
    }

    public Integer getPlateColor() {
        return this.plateColor;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getDriveStartTime() {
        return this.driveStartTime;
    }

    public String getDriveEndTime() {
        return this.driveEndTime;
    }

    public Double getGpsMile() {
        return this.gpsMile;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setDriveStartTime(String driveStartTime) {
        this.driveStartTime = driveStartTime;
    }

    public void setDriveEndTime(String driveEndTime) {
        this.driveEndTime = driveEndTime;
    }

    /**
     * Unlike the constructor, this stores the value exactly as given, with no normalisation and
     * null allowed.
     */
    public void setGpsMile(Double gpsMile) {
        this.gpsMile = gpsMile;
    }

    /**
     * Field-by-field value equality that also requires the other object to agree through canEqual.
     * This keeps the relation symmetric when a subclass narrows canEqual.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof MonitorDrivenStatisticDTO))
            return false;
        MonitorDrivenStatisticDTO other = (MonitorDrivenStatisticDTO) o;
        // Asking the other object, not this one, means a subclass instance rejects a plain
        // instance even though instanceof passed above.
        if (!other.canEqual(this))
            return false;
        // Each field is compared null-safely: two nulls match, one null fails, otherwise the
        // field's own equals decides.
        Object this$monitorId = getMonitorId(), other$monitorId = other.getMonitorId();
        if ((this$monitorId == null) ? other$monitorId != null : !this$monitorId.equals(other$monitorId))
            return false;
        Object this$monitorName = getMonitorName(), other$monitorName = other.getMonitorName();
        if ((this$monitorName == null) ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        Object this$plateColor = getPlateColor(), other$plateColor = other.getPlateColor();
        if ((this$plateColor == null) ? other$plateColor != null : !this$plateColor.equals(other$plateColor))
            return false;
        Object this$vehicleType = getVehicleType(), other$vehicleType = other.getVehicleType();
        if ((this$vehicleType == null) ? other$vehicleType != null : !this$vehicleType.equals(other$vehicleType))
            return false;
        Object this$orgName = getOrgName(), other$orgName = other.getOrgName();
        if ((this$orgName == null) ? other$orgName != null : !this$orgName.equals(other$orgName))
            return false;
        Object this$driveStartTime = getDriveStartTime(), other$driveStartTime = other.getDriveStartTime();
        if ((this$driveStartTime == null) ? other$driveStartTime != null : !this$driveStartTime.equals(other$driveStartTime))
            return false;
        Object this$driveEndTime = getDriveEndTime(), other$driveEndTime = other.getDriveEndTime();
        if ((this$driveEndTime == null) ? other$driveEndTime != null : !this$driveEndTime.equals(other$driveEndTime))
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ here while two NaN values
        // match.
        Object this$gpsMile = getGpsMile(), other$gpsMile = other.getGpsMile();
        return !((this$gpsMile == null) ? other$gpsMile != null : !this$gpsMile.equals(other$gpsMile));
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, or equals
     * stops being symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MonitorDrivenStatisticDTO;
    }

    /**
     * Folds each field into a running int with multiplier 59, using 43 for a null field. Starting
     * from 1, a null monitorId gives 1*59+43 = 102, and a null monitorName after it gives
     * 102*59+43 = 6061. Overflow wraps silently, which is acceptable for a hash.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $monitorId = getMonitorId();
        result = result * 59 + (($monitorId == null) ? 43 : $monitorId.hashCode());
        Object $monitorName = getMonitorName();
        result = result * 59 + (($monitorName == null) ? 43 : $monitorName.hashCode());
        Object $plateColor = getPlateColor();
        result = result * 59 + (($plateColor == null) ? 43 : $plateColor.hashCode());
        Object $vehicleType = getVehicleType();
        result = result * 59 + (($vehicleType == null) ? 43 : $vehicleType.hashCode());
        Object $orgName = getOrgName();
        result = result * 59 + (($orgName == null) ? 43 : $orgName.hashCode());
        Object $driveStartTime = getDriveStartTime();
        result = result * 59 + (($driveStartTime == null) ? 43 : $driveStartTime.hashCode());
        Object $driveEndTime = getDriveEndTime();
        result = result * 59 + (($driveEndTime == null) ? 43 : $driveEndTime.hashCode());
        Object $gpsMile = getGpsMile();
        result = result * 59 + (($gpsMile == null) ? 43 : $gpsMile.hashCode());
        return result;
    }

    /**
     * Reads through the getters, so the mileage appears as stored, which is 0 rather than null
     * after construction with a null value.
     */
    public String toString() {
        return "MonitorDrivenStatisticDTO(monitorId=" + getMonitorId() + ", monitorName=" + getMonitorName() + ", plateColor=" + getPlateColor() + ", vehicleType=" + getVehicleType() + ", orgName=" + getOrgName() + ", driveStartTime=" + getDriveStartTime() + ", driveEndTime=" + getDriveEndTime() + ", gpsMile=" + getGpsMile() + ")";
    }
}
