/*
 * Carries four monthly driving totals: GPS mileage, travel time, stop time and over-speed count.
 * Unlike MonthIntegratedStatistic, its fields have no initial values, so a new object holds null
 * in all four until the setters run, and readers must handle null. equals and hashCode compare and
 * combine all four fields through the getters.
 */
package com.zw.dataservice.domain.bigdata;

public class MonthTravelDataStatisticDO {

    /**
     * Left null by default, so unboxing a getter result straight into a primitive throws
     * NullPointerException while the field is unset.
     */
    private Double monthTotalGpsMile;//月总行驶里程

    private Long monthTotalTravelTime;//月总行驶时长

    private Long monthTotalDownTime;//月总停车时长

    private Integer monthTotalOverSpeedTimes;//月总超速次数

    public Double getMonthTotalGpsMile() {
        return monthTotalGpsMile;
    }

    public Long getMonthTotalTravelTime() {
        return monthTotalTravelTime;
    }

    public Long getMonthTotalDownTime() {
        return monthTotalDownTime;
    }

    public Integer getMonthTotalOverSpeedTimes() {
        return monthTotalOverSpeedTimes;
    }

    public void setMonthTotalGpsMile(Double monthTotalGpsMile) {
        this.monthTotalGpsMile = monthTotalGpsMile;
    }

    public void setMonthTotalTravelTime(Long monthTotalTravelTime) {
        this.monthTotalTravelTime = monthTotalTravelTime;
    }

    public void setMonthTotalDownTime(Long monthTotalDownTime) {
        this.monthTotalDownTime = monthTotalDownTime;
    }

    public void setMonthTotalOverSpeedTimes(Integer monthTotalOverSpeedTimes) {
        this.monthTotalOverSpeedTimes = monthTotalOverSpeedTimes;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // A null argument fails the instanceof test, so equals(null) returns false before any
        // field is read.
        if (!(o instanceof MonthTravelDataStatisticDO)) return false;
        final MonthTravelDataStatisticDO other = (MonthTravelDataStatisticDO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$monthTotalGpsMile = this.getMonthTotalGpsMile();
        final Object other$monthTotalGpsMile = other.getMonthTotalGpsMile();
        // The mileage total is compared with Double.equals, so a total of 0.0 and one of -0.0 are
        // not equal.
        if (this$monthTotalGpsMile == null ? other$monthTotalGpsMile != null : !this$monthTotalGpsMile.equals(other$monthTotalGpsMile))
            return false;
        final Object this$monthTotalTravelTime = this.getMonthTotalTravelTime();
        final Object other$monthTotalTravelTime = other.getMonthTotalTravelTime();
        if (this$monthTotalTravelTime == null ? other$monthTotalTravelTime != null : !this$monthTotalTravelTime.equals(other$monthTotalTravelTime))
            return false;
        final Object this$monthTotalDownTime = this.getMonthTotalDownTime();
        final Object other$monthTotalDownTime = other.getMonthTotalDownTime();
        if (this$monthTotalDownTime == null ? other$monthTotalDownTime != null : !this$monthTotalDownTime.equals(other$monthTotalDownTime))
            return false;
        final Object this$monthTotalOverSpeedTimes = this.getMonthTotalOverSpeedTimes();
        final Object other$monthTotalOverSpeedTimes = other.getMonthTotalOverSpeedTimes();
        if (this$monthTotalOverSpeedTimes == null ? other$monthTotalOverSpeedTimes != null : !this$monthTotalOverSpeedTimes.equals(other$monthTotalOverSpeedTimes))
            return false;
        return true;
    }

    /**
     * A subclass can override this to accept only its own type, which keeps equals symmetric when
     * mixed with instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MonthTravelDataStatisticDO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $monthTotalGpsMile = this.getMonthTotalGpsMile();
        // For a new object with all four fields null, each step adds 43: 1*59+43=102, then
        // 102*59+43=6061, then 6061*59+43=357642, then 357642*59+43=21100921, which is the hash
        // returned.
        result = result * PRIME + ($monthTotalGpsMile == null ? 43 : $monthTotalGpsMile.hashCode());
        final Object $monthTotalTravelTime = this.getMonthTotalTravelTime();
        result = result * PRIME + ($monthTotalTravelTime == null ? 43 : $monthTotalTravelTime.hashCode());
        final Object $monthTotalDownTime = this.getMonthTotalDownTime();
        result = result * PRIME + ($monthTotalDownTime == null ? 43 : $monthTotalDownTime.hashCode());
        final Object $monthTotalOverSpeedTimes = this.getMonthTotalOverSpeedTimes();
        result = result * PRIME + ($monthTotalOverSpeedTimes == null ? 43 : $monthTotalOverSpeedTimes.hashCode());
        return result;
    }

    public String toString() {
        // Fields appear in declaration order, and unset ones print as null.
        return "MonthTravelDataStatisticDO(monthTotalGpsMile=" + this.getMonthTotalGpsMile() + ", monthTotalTravelTime=" + this.getMonthTotalTravelTime() + ", monthTotalDownTime=" + this.getMonthTotalDownTime() + ", monthTotalOverSpeedTimes=" + this.getMonthTotalOverSpeedTimes() + ")";
    }
}
