/*
 * Holds one row of eight nullable values, with getters, setters and value-based equals, hashCode
 * and toString. Nothing here derives one field from another. day and dayStr are each stored
 * exactly as set, and so are cntSum and the other three Integer fields, so any agreement between
 * them must come from the caller. All eight fields decide equality and the hash.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

/**
 * The implicit constructor leaves all eight fields null.
 */
public class MonitorOverSpeedDayStatisticDO {

    private Long day;
    private String dayStr;
    private Integer cntSum;
    private Integer less20PerNum;
    private Integer cent20To50PerNum;
    private Integer over50PerCentNum;
    /**
     * yearRate and ringRatio are boxed Double, so equals and hashCode follow Double's rules rather
     * than ==: NaN equals NaN, while 0.0 and -0.0 differ.
     */
    private Double yearRate;
    private Double ringRatio;

    public Long getDay() {
        return this.day;
    }

    public String getDayStr() {
        return this.dayStr;
    }

    public Integer getCntSum() {
        return this.cntSum;
    }

    public Integer getLess20PerNum() {
        return this.less20PerNum;
    }

    public Integer getCent20To50PerNum() {
        return this.cent20To50PerNum;
    }

    public Integer getOver50PerCentNum() {
        return this.over50PerCentNum;
    }

    public Double getYearRate() {
        return this.yearRate;
    }

    public Double getRingRatio() {
        return this.ringRatio;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public void setCntSum(Integer cntSum) {
        this.cntSum = cntSum;
    }

    public void setLess20PerNum(Integer less20PerNum) {
        this.less20PerNum = less20PerNum;
    }

    public void setCent20To50PerNum(Integer cent20To50PerNum) {
        this.cent20To50PerNum = cent20To50PerNum;
    }

    public void setOver50PerCentNum(Integer over50PerCentNum) {
        this.over50PerCentNum = over50PerCentNum;
    }

    public void setYearRate(Double yearRate) {
        this.yearRate = yearRate;
    }

    public void setRingRatio(Double ringRatio) {
        this.ringRatio = ringRatio;
    }

    /**
     * Returns false at the first of the eight fields, taken in declaration order, whose values
     * differ. Two nulls count as equal; a null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MonitorOverSpeedDayStatisticDO)) return false;
        final MonitorOverSpeedDayStatisticDO other = (MonitorOverSpeedDayStatisticDO) o;
        // The other object can veto the comparison here, which keeps equality symmetric if a
        // subclass narrows canEqual to its own type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$dayStr = this.getDayStr();
        final Object other$dayStr = other.getDayStr();
        if (this$dayStr == null ? other$dayStr != null : !this$dayStr.equals(other$dayStr)) return false;
        final Object this$cntSum = this.getCntSum();
        final Object other$cntSum = other.getCntSum();
        if (this$cntSum == null ? other$cntSum != null : !this$cntSum.equals(other$cntSum)) return false;
        final Object this$less20PerNum = this.getLess20PerNum();
        final Object other$less20PerNum = other.getLess20PerNum();
        if (this$less20PerNum == null ? other$less20PerNum != null : !this$less20PerNum.equals(other$less20PerNum))
            return false;
        final Object this$cent20To50PerNum = this.getCent20To50PerNum();
        final Object other$cent20To50PerNum = other.getCent20To50PerNum();
        if (this$cent20To50PerNum == null ? other$cent20To50PerNum != null : !this$cent20To50PerNum.equals(other$cent20To50PerNum))
            return false;
        final Object this$over50PerCentNum = this.getOver50PerCentNum();
        final Object other$over50PerCentNum = other.getOver50PerCentNum();
        if (this$over50PerCentNum == null ? other$over50PerCentNum != null : !this$over50PerCentNum.equals(other$over50PerCentNum))
            return false;
        final Object this$yearRate = this.getYearRate();
        final Object other$yearRate = other.getYearRate();
        // Double.equals compares bit patterns, so two rates that differ only in the last bit, for
        // example from different rounding, are unequal here.
        if (this$yearRate == null ? other$yearRate != null : !this$yearRate.equals(other$yearRate)) return false;
        final Object this$ringRatio = this.getRingRatio();
        final Object other$ringRatio = other.getRingRatio();
        if (this$ringRatio == null ? other$ringRatio != null : !this$ringRatio.equals(other$ringRatio)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MonitorOverSpeedDayStatisticDO;
    }

    /**
     * Mixes the same eight fields with multiplier 59 and uses 43 for a null, so objects that
     * equals accepts always share a hash. With every field null the result goes from 1 to 1*59+43
     * = 102 after day, then to 102*59+43 = 6061 after dayStr.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $day = this.getDay();
        // Long.hashCode XORs the high and low 32 bits, so a day of 1 adds 1.
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $dayStr = this.getDayStr();
        result = result * PRIME + ($dayStr == null ? 43 : $dayStr.hashCode());
        final Object $cntSum = this.getCntSum();
        result = result * PRIME + ($cntSum == null ? 43 : $cntSum.hashCode());
        final Object $less20PerNum = this.getLess20PerNum();
        result = result * PRIME + ($less20PerNum == null ? 43 : $less20PerNum.hashCode());
        final Object $cent20To50PerNum = this.getCent20To50PerNum();
        result = result * PRIME + ($cent20To50PerNum == null ? 43 : $cent20To50PerNum.hashCode());
        final Object $over50PerCentNum = this.getOver50PerCentNum();
        result = result * PRIME + ($over50PerCentNum == null ? 43 : $over50PerCentNum.hashCode());
        final Object $yearRate = this.getYearRate();
        result = result * PRIME + ($yearRate == null ? 43 : $yearRate.hashCode());
        final Object $ringRatio = this.getRingRatio();
        result = result * PRIME + ($ringRatio == null ? 43 : $ringRatio.hashCode());
        return result;
    }

    /**
     * day is printed as the raw Long next to dayStr; neither is formatted here.
     */
    public String toString() {
        return "MonitorOverSpeedDayStatisticDO(day=" + this.getDay() + ", dayStr=" + this.getDayStr() + ", cntSum=" + this.getCntSum() + ", less20PerNum=" + this.getLess20PerNum() + ", cent20To50PerNum=" + this.getCent20To50PerNum() + ", over50PerCentNum=" + this.getOver50PerCentNum() + ", yearRate=" + this.getYearRate() + ", ringRatio=" + this.getRingRatio() + ")";
    }
}
