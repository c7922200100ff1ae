/*
 * Holds one month of driving figures: counts of stops, over-speed events and trips, stop and
 * travel durations, and idling and travel mileage. Every field starts at zero rather than null, so
 * a freshly built object already reads as an empty month, and the plain setters let callers fill
 * or overwrite each figure in any order. equals, hashCode and toString read all seven fields
 * through the getters, so two objects are equal exactly when every figure matches.
 */
package com.zw.dataservice.domain.bigdata;

/**
 * 按月返回统计信息
 */

public class MonthIntegratedStatistic {

    /**
     * The zero initializers let callers that add to these fields skip null checks, unless a setter
     * has stored null. A null set this way replaces the zero, and equals then treats that field as
     * different from 0.
     */
    private Integer monthStopNumber = 0;//月停车次数

    private Long monthStopTime = 0L;//月停车时长

    /**
     * Mileage figures are Double, so equals compares them with Double.equals: 0.0 and -0.0 count
     * as different, and two NaN values count as equal.
     */
    private Double monthIdlingMile = 0D;//月怠速里程

    private Integer monthOverSpeedNumber = 0;//月行驶超速次数

    private Double monthTravelMile = 0D;//月行驶里程

    private Long monthTravelTime = 0L;//月行驶时间

    private Integer monthTravelNumber = 0;//月行驶次数

    public Integer getMonthStopNumber() {
        return monthStopNumber;
    }

    public Long getMonthStopTime() {
        return monthStopTime;
    }

    public Double getMonthIdlingMile() {
        return monthIdlingMile;
    }

    public Integer getMonthOverSpeedNumber() {
        return monthOverSpeedNumber;
    }

    public Double getMonthTravelMile() {
        return monthTravelMile;
    }

    public Long getMonthTravelTime() {
        return monthTravelTime;
    }

    public Integer getMonthTravelNumber() {
        return monthTravelNumber;
    }

    public void setMonthStopNumber(Integer monthStopNumber) {
        this.monthStopNumber = monthStopNumber;
    }

    public void setMonthStopTime(Long monthStopTime) {
        this.monthStopTime = monthStopTime;
    }

    public void setMonthIdlingMile(Double monthIdlingMile) {
        this.monthIdlingMile = monthIdlingMile;
    }

    public void setMonthOverSpeedNumber(Integer monthOverSpeedNumber) {
        this.monthOverSpeedNumber = monthOverSpeedNumber;
    }

    public void setMonthTravelMile(Double monthTravelMile) {
        this.monthTravelMile = monthTravelMile;
    }

    public void setMonthTravelTime(Long monthTravelTime) {
        this.monthTravelTime = monthTravelTime;
    }

    public void setMonthTravelNumber(Integer monthTravelNumber) {
        this.monthTravelNumber = monthTravelNumber;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MonthIntegratedStatistic)) return false;
        final MonthIntegratedStatistic other = (MonthIntegratedStatistic) o;
        // The other object's canEqual is asked too, so a subclass that narrows canEqual can refuse
        // equality with a plain instance, and a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$monthStopNumber = this.getMonthStopNumber();
        final Object other$monthStopNumber = other.getMonthStopNumber();
        // Each field check treats two nulls as equal and a null against a value as unequal, then
        // falls back to the boxed type's equals. The first mismatch returns false.
        if (this$monthStopNumber == null ? other$monthStopNumber != null : !this$monthStopNumber.equals(other$monthStopNumber))
            return false;
        final Object this$monthStopTime = this.getMonthStopTime();
        final Object other$monthStopTime = other.getMonthStopTime();
        if (this$monthStopTime == null ? other$monthStopTime != null : !this$monthStopTime.equals(other$monthStopTime))
            return false;
        final Object this$monthIdlingMile = this.getMonthIdlingMile();
        final Object other$monthIdlingMile = other.getMonthIdlingMile();
        if (this$monthIdlingMile == null ? other$monthIdlingMile != null : !this$monthIdlingMile.equals(other$monthIdlingMile))
            return false;
        final Object this$monthOverSpeedNumber = this.getMonthOverSpeedNumber();
        final Object other$monthOverSpeedNumber = other.getMonthOverSpeedNumber();
        if (this$monthOverSpeedNumber == null ? other$monthOverSpeedNumber != null : !this$monthOverSpeedNumber.equals(other$monthOverSpeedNumber))
            return false;
        final Object this$monthTravelMile = this.getMonthTravelMile();
        final Object other$monthTravelMile = other.getMonthTravelMile();
        if (this$monthTravelMile == null ? other$monthTravelMile != null : !this$monthTravelMile.equals(other$monthTravelMile))
            return false;
        final Object this$monthTravelTime = this.getMonthTravelTime();
        final Object other$monthTravelTime = other.getMonthTravelTime();
        if (this$monthTravelTime == null ? other$monthTravelTime != null : !this$monthTravelTime.equals(other$monthTravelTime))
            return false;
        final Object this$monthTravelNumber = this.getMonthTravelNumber();
        final Object other$monthTravelNumber = other.getMonthTravelNumber();
        if (this$monthTravelNumber == null ? other$monthTravelNumber != null : !this$monthTravelNumber.equals(other$monthTravelNumber))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MonthIntegratedStatistic;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $monthStopNumber = this.getMonthStopNumber();
        // Fields are folded in declaration order as result * 59 plus the field's hash, with 43
        // used for a null field. For a new object every field is a boxed zero whose hash is 0, so
        // each step only multiplies by 59: 1, 59, 3481, 205379 and so on. Int overflow wraps
        // silently from the sixth step on.
        result = result * PRIME + ($monthStopNumber == null ? 43 : $monthStopNumber.hashCode());
        final Object $monthStopTime = this.getMonthStopTime();
        result = result * PRIME + ($monthStopTime == null ? 43 : $monthStopTime.hashCode());
        final Object $monthIdlingMile = this.getMonthIdlingMile();
        result = result * PRIME + ($monthIdlingMile == null ? 43 : $monthIdlingMile.hashCode());
        final Object $monthOverSpeedNumber = this.getMonthOverSpeedNumber();
        result = result * PRIME + ($monthOverSpeedNumber == null ? 43 : $monthOverSpeedNumber.hashCode());
        final Object $monthTravelMile = this.getMonthTravelMile();
        result = result * PRIME + ($monthTravelMile == null ? 43 : $monthTravelMile.hashCode());
        final Object $monthTravelTime = this.getMonthTravelTime();
        result = result * PRIME + ($monthTravelTime == null ? 43 : $monthTravelTime.hashCode());
        final Object $monthTravelNumber = this.getMonthTravelNumber();
        result = result * PRIME + ($monthTravelNumber == null ? 43 : $monthTravelNumber.hashCode());
        return result;
    }

    public String toString() {
        // Each field is printed through its getter, so a null field shows as the text null instead
        // of throwing.
        return "MonthIntegratedStatistic(monthStopNumber=" + this.getMonthStopNumber() + ", monthStopTime=" + this.getMonthStopTime() + ", monthIdlingMile=" + this.getMonthIdlingMile() + ", monthOverSpeedNumber=" + this.getMonthOverSpeedNumber() + ", monthTravelMile=" + this.getMonthTravelMile() + ", monthTravelTime=" + this.getMonthTravelTime() + ", monthTravelNumber=" + this.getMonthTravelNumber() + ")";
    }
}
