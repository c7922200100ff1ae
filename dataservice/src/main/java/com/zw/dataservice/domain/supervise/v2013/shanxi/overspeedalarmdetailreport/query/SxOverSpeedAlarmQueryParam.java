/*
 * Carries the filters for an over-speed alarm detail query as plain mutable fields: a list of
 * monitor IDs held as raw byte arrays, a start and end time, and four integer codes named
 * speedType, alarmType, alarmSource and calStandard. Callers fill it through the setters and read
 * it back through the getters. No field is checked or defaulted, so any of them can be null.
 * equals, hashCode and toString each walk all seven fields in declaration order, reading them
 * through the getters.
 */
package com.zw.dataservice.domain.supervise.v2013.shanxi.overspeedalarmdetailreport.query;

import java.util.List;

/**
 * 查询参数
 */
public class SxOverSpeedAlarmQueryParam {

    /**
     * Each monitor ID is a separate byte array; the list and its arrays are kept exactly as the
     * caller supplied them.
     */
    private List<byte[]> monitorIds;
    /**
     * The two bounds are independent boxed Longs; this class enforces no ordering between them and
     * leaves an unset bound as null.
     */
    private Long queryStartTime;
    private Long queryEndTime;
    /**
     * The four codes are boxed Integers, so an unset filter stays null rather than reading as
     * zero.
     */
    private Integer speedType;
    private Integer alarmType;
    private Integer alarmSource;
    private Integer calStandard;

    public List<byte[]> getMonitorIds() {
        return monitorIds;
    }

    public Long getQueryStartTime() {
        return queryStartTime;
    }

    public Long getQueryEndTime() {
        return queryEndTime;
    }

    public Integer getSpeedType() {
        return speedType;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public Integer getAlarmSource() {
        return alarmSource;
    }

    public Integer getCalStandard() {
        return calStandard;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list or its arrays show through
     * getMonitorIds and alter equals and hashCode results.
     */
    public void setMonitorIds(List<byte[]> monitorIds) {
        this.monitorIds = monitorIds;
    }

    public void setQueryStartTime(Long queryStartTime) {
        this.queryStartTime = queryStartTime;
    }

    public void setQueryEndTime(Long queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public void setSpeedType(Integer speedType) {
        this.speedType = speedType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmSource(Integer alarmSource) {
        this.alarmSource = alarmSource;
    }

    public void setCalStandard(Integer calStandard) {
        this.calStandard = calStandard;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SxOverSpeedAlarmQueryParam)) return false;
        final SxOverSpeedAlarmQueryParam other = (SxOverSpeedAlarmQueryParam) o;
        // Asking the other object's canEqual, not just this class's instanceof test, keeps
        // equality symmetric if a subclass overrides canEqual to narrow what it will match.
        if (!other.canEqual((Object) this)) return false;
        final Object this$monitorIds = this.getMonitorIds();
        final Object other$monitorIds = other.getMonitorIds();
        // Null matches only null; otherwise List.equals decides, and it compares the byte-array
        // elements with their own equals, which is reference identity, so equal bytes in distinct
        // arrays do not match.
        if (this$monitorIds == null ? other$monitorIds != null : !this$monitorIds.equals(other$monitorIds))
            return false;
        final Object this$queryStartTime = this.getQueryStartTime();
        final Object other$queryStartTime = other.getQueryStartTime();
        if (this$queryStartTime == null ? other$queryStartTime != null : !this$queryStartTime.equals(other$queryStartTime))
            return false;
        final Object this$queryEndTime = this.getQueryEndTime();
        final Object other$queryEndTime = other.getQueryEndTime();
        if (this$queryEndTime == null ? other$queryEndTime != null : !this$queryEndTime.equals(other$queryEndTime))
            return false;
        final Object this$speedType = this.getSpeedType();
        final Object other$speedType = other.getSpeedType();
        if (this$speedType == null ? other$speedType != null : !this$speedType.equals(other$speedType)) return false;
        final Object this$alarmType = this.getAlarmType();
        final Object other$alarmType = other.getAlarmType();
        if (this$alarmType == null ? other$alarmType != null : !this$alarmType.equals(other$alarmType)) return false;
        final Object this$alarmSource = this.getAlarmSource();
        final Object other$alarmSource = other.getAlarmSource();
        if (this$alarmSource == null ? other$alarmSource != null : !this$alarmSource.equals(other$alarmSource))
            return false;
        final Object this$calStandard = this.getCalStandard();
        final Object other$calStandard = other.getCalStandard();
        if (this$calStandard == null ? other$calStandard != null : !this$calStandard.equals(other$calStandard))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; equals calls it on the other object so a
     * subclass can refuse to equal a plain instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SxOverSpeedAlarmQueryParam;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in as result times 59 plus its hash, using 43 for a
        // null field; with monitorIds and queryStartTime both null the result goes 1, then 102,
        // then 6061. The int arithmetic wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $monitorIds = this.getMonitorIds();
        result = result * PRIME + ($monitorIds == null ? 43 : $monitorIds.hashCode());
        final Object $queryStartTime = this.getQueryStartTime();
        result = result * PRIME + ($queryStartTime == null ? 43 : $queryStartTime.hashCode());
        final Object $queryEndTime = this.getQueryEndTime();
        result = result * PRIME + ($queryEndTime == null ? 43 : $queryEndTime.hashCode());
        final Object $speedType = this.getSpeedType();
        result = result * PRIME + ($speedType == null ? 43 : $speedType.hashCode());
        final Object $alarmType = this.getAlarmType();
        result = result * PRIME + ($alarmType == null ? 43 : $alarmType.hashCode());
        final Object $alarmSource = this.getAlarmSource();
        result = result * PRIME + ($alarmSource == null ? 43 : $alarmSource.hashCode());
        final Object $calStandard = this.getCalStandard();
        result = result * PRIME + ($calStandard == null ? 43 : $calStandard.hashCode());
        return result;
    }

    /**
     * List.toString prints each byte array with its default type-and-hash text rather than its
     * bytes.
     */
    public String toString() {
        return "SxOverSpeedAlarmQueryParam(monitorIds=" + this.getMonitorIds() + ", queryStartTime=" + this.getQueryStartTime() + ", queryEndTime=" + this.getQueryEndTime() + ", speedType=" + this.getSpeedType() + ", alarmType=" + this.getAlarmType() + ", alarmSource=" + this.getAlarmSource() + ", calStandard=" + this.getCalStandard() + ")";
    }
}
