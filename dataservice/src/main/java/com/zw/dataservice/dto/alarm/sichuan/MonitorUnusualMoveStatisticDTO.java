/*
 * Holds one monitored object's count of two kinds of forbidden-travel events, together with
 * identity, plate, vehicle and organisation labels, and a total. The two counts read as 0 when
 * unset. The total is stored separately and is filled only when a caller invokes setTotal, either
 * the no-argument form that sums the counts or the form that takes a value. Callers must therefore
 * set both counts before summing, because changing a count later does not refresh the total.
 */
package com.zw.dataservice.dto.alarm.sichuan;

import java.util.Objects;

/**
 * 异动预警
 */
public class MonitorUnusualMoveStatisticDTO {

    private String monitorId;

    private String monitorName;

    private Integer plateColor;

    /**
     * Stored independently of plateColor; nothing here derives one from the other or keeps them
     * consistent.
     */
    private String plateColorStr;

    private String vehicleType;

    private String orgName;

    /**
     * 客车禁行
     */
    private Integer passengerVehicleForbid;

    /**
     * 山区路线禁行
     */
    private Integer mountainRoadForbid;

    /**
     * Stays null until one of the setTotal overloads runs. It is not recomputed automatically.
     */
    private Integer total;

    /**
     * Returns 0 for an unset count. equals, hashCode and toString all go through this getter, so a
     * null count and an explicit 0 are indistinguishable.
     */
    public Integer getPassengerVehicleForbid() {
        return Objects.isNull(this.passengerVehicleForbid) ? 0 : this.passengerVehicleForbid;
    }

    public Integer getMountainRoadForbid() {
        return Objects.isNull(this.mountainRoadForbid) ? 0 : this.mountainRoadForbid;
    }

    /**
     * Sums the two counts through their null-to-0 getters. With 3 passenger events and an unset
     * mountain count, total becomes 3+0 = 3. The int sum wraps on overflow.
     */
    public void setTotal() {
        this.total = getPassengerVehicleForbid() + getMountainRoadForbid();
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

    public String getPlateColorStr() {
        return this.plateColorStr;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public String getOrgName() {
        return this.orgName;
    }

    /**
     * Unlike the two count getters, this returns null when no total has been set.
     */
    public Integer getTotal() {
        return this.total;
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

    public void setPlateColorStr(String plateColorStr) {
        this.plateColorStr = plateColorStr;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Changing a count here leaves any previously computed total unchanged; call setTotal() again
     * to resync it.
     */
    public void setPassengerVehicleForbid(Integer passengerVehicleForbid) {
        this.passengerVehicleForbid = passengerVehicleForbid;
    }

    public void setMountainRoadForbid(Integer mountainRoadForbid) {
        this.mountainRoadForbid = mountainRoadForbid;
    }

    /**
     * Stores the given total as is, with no check that it equals the sum of the two counts.
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Value equality over all nine fields via the getters, with canEqual to keep the relation
     * symmetric for subclasses.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof MonitorUnusualMoveStatisticDTO))
            return false;
        MonitorUnusualMoveStatisticDTO other = (MonitorUnusualMoveStatisticDTO) o;
        if (!other.canEqual(this))
            return false;
        Object this$monitorId = getMonitorId(), other$monitorId = other.getMonitorId();
        if ((this$monitorId == null) ? other$monitorId != null : !this$monitorId.equals(other$monitorId))
            return false;
        Object this$monitorName = getMonitorName(), other$monitorName = other.getMonitorName();
        if ((this$monitorName == null) ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        Object this$plateColor = getPlateColor(), other$plateColor = other.getPlateColor();
        if ((this$plateColor == null) ? other$plateColor != null : !this$plateColor.equals(other$plateColor))
            return false;
        Object this$plateColorStr = getPlateColorStr(), other$plateColorStr = other.getPlateColorStr();
        if ((this$plateColorStr == null) ? other$plateColorStr != null : !this$plateColorStr.equals(other$plateColorStr))
            return false;
        Object this$vehicleType = getVehicleType(), other$vehicleType = other.getVehicleType();
        if ((this$vehicleType == null) ? other$vehicleType != null : !this$vehicleType.equals(other$vehicleType))
            return false;
        Object this$orgName = getOrgName(), other$orgName = other.getOrgName();
        if ((this$orgName == null) ? other$orgName != null : !this$orgName.equals(other$orgName))
            return false;
        // Because the getters map null to 0, these two comparisons treat an unset count as equal
        // to 0.
        Object this$passengerVehicleForbid = getPassengerVehicleForbid(), other$passengerVehicleForbid = other.getPassengerVehicleForbid();
        if ((this$passengerVehicleForbid == null) ? other$passengerVehicleForbid != null : !this$passengerVehicleForbid.equals(other$passengerVehicleForbid))
            return false;
        Object this$mountainRoadForbid = getMountainRoadForbid(), other$mountainRoadForbid = other.getMountainRoadForbid();
        if ((this$mountainRoadForbid == null) ? other$mountainRoadForbid != null : !this$mountainRoadForbid.equals(other$mountainRoadForbid))
            return false;
        // Total is compared as stored, so two records with the same counts differ if one has
        // called setTotal and the other has not.
        Object this$total = getTotal(), other$total = other.getTotal();
        return !((this$total == null) ? other$total != null : !this$total.equals(other$total));
    }

    protected boolean canEqual(Object other) {
        return other instanceof MonitorUnusualMoveStatisticDTO;
    }

    /**
     * Same folding as equals' field order: each step is result*59 plus the field's hash, or 43 for
     * null. The count fields contribute Integer.hashCode(0) = 0 when unset, never 43, keeping this
     * consistent with equals.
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
        Object $plateColorStr = getPlateColorStr();
        result = result * 59 + (($plateColorStr == null) ? 43 : $plateColorStr.hashCode());
        Object $vehicleType = getVehicleType();
        result = result * 59 + (($vehicleType == null) ? 43 : $vehicleType.hashCode());
        Object $orgName = getOrgName();
        result = result * 59 + (($orgName == null) ? 43 : $orgName.hashCode());
        Object $passengerVehicleForbid = getPassengerVehicleForbid();
        result = result * 59 + (($passengerVehicleForbid == null) ? 43 : $passengerVehicleForbid.hashCode());
        Object $mountainRoadForbid = getMountainRoadForbid();
        result = result * 59 + (($mountainRoadForbid == null) ? 43 : $mountainRoadForbid.hashCode());
        Object $total = getTotal();
        result = result * 59 + (($total == null) ? 43 : $total.hashCode());
        return result;
    }

    /**
     * Unset counts print as 0, but an unset total prints as null.
     */
    public String toString() {
        return "MonitorUnusualMoveStatisticDTO(monitorId=" + getMonitorId() + ", monitorName=" + getMonitorName() + ", plateColor=" + getPlateColor() + ", plateColorStr=" + getPlateColorStr() + ", vehicleType=" + getVehicleType() + ", orgName=" + getOrgName() + ", passengerVehicleForbid=" + getPassengerVehicleForbid() + ", mountainRoadForbid=" + getMountainRoadForbid() + ", total=" + getTotal() + ")";
    }
}
