/*
 * Holds one platform's connection figures rolled up over a month: its id, name and link type, the
 * month, a day-precision date and a day count, plus online and break durations, break count and
 * online rate. Like the daily record it is a mutable carrier whose setters store values unchecked.
 * The equals, hashCode and toString methods all cover the same ten fields in the same order. It
 * shares no supertype with the daily record, so the instanceof test in equals makes any comparison
 * between the two types return false.
 */
package com.zw.dataservice.dto.t809;

/**
 * t809平台连接信息统计DTO
 */
public class T809PlatformConnectionMonthStatisticDTO {

    //t809平台Id
    private String t809PlatformId;
    //t809平台名称
    private String t809PlatformName;
    //t809平台对应链路类型
    private Integer linkType;
    //t809平台在线时段统计月份
    private String month;
    //t809平台在线时段统计时间（精确到天）
    private String connectionDate;
    //t809平台在线时段统计天数
    private Integer  countDay;
    //t809平台在线时长
    private Long onlineDuration;
    //t809平台断线数量
    private Integer breakNum;
    //t809平台断线时长
    private Long breakDuration;
    //t809平台在线率
    private Double onlineRate;

    public String getT809PlatformId() {
        return t809PlatformId;
    }

    public String getT809PlatformName() {
        return t809PlatformName;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getMonth() {
        return month;
    }

    public String getConnectionDate() {
        return connectionDate;
    }

    public Integer getCountDay() {
        return countDay;
    }

    public Long getOnlineDuration() {
        return onlineDuration;
    }

    public Integer getBreakNum() {
        return breakNum;
    }

    public Long getBreakDuration() {
        return breakDuration;
    }

    public Double getOnlineRate() {
        return onlineRate;
    }

    public void setT809PlatformId(String t809PlatformId) {
        this.t809PlatformId = t809PlatformId;
    }

    public void setT809PlatformName(String t809PlatformName) {
        this.t809PlatformName = t809PlatformName;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * The day-precision date is kept as text beside month, and nothing checks that the two agree.
     */
    public void setConnectionDate(String connectionDate) {
        this.connectionDate = connectionDate;
    }

    /**
     * The day count is stored as given, and no code here derives it from month or connectionDate.
     */
    public void setCountDay(Integer countDay) {
        this.countDay = countDay;
    }

    public void setOnlineDuration(Long onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public void setBreakNum(Integer breakNum) {
        this.breakNum = breakNum;
    }

    public void setBreakDuration(Long breakDuration) {
        this.breakDuration = breakDuration;
    }

    /**
     * The rate is stored as set, not derived from onlineDuration, breakDuration or countDay, so
     * callers must keep it consistent themselves.
     */
    public void setOnlineRate(Double onlineRate) {
        this.onlineRate = onlineRate;
    }

    /**
     * Equality needs all ten fields to match pairwise, with null equal only to null, so two months
     * for the same platform differ once month or connectionDate differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof T809PlatformConnectionMonthStatisticDTO)) return false;
        final T809PlatformConnectionMonthStatisticDTO other = (T809PlatformConnectionMonthStatisticDTO) o;
        // The reversed canEqual call keeps equality symmetric if a subclass narrows the types it
        // accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$t809PlatformId = this.getT809PlatformId();
        final Object other$t809PlatformId = other.getT809PlatformId();
        if (this$t809PlatformId == null ? other$t809PlatformId != null : !this$t809PlatformId.equals(other$t809PlatformId))
            return false;
        final Object this$t809PlatformName = this.getT809PlatformName();
        final Object other$t809PlatformName = other.getT809PlatformName();
        if (this$t809PlatformName == null ? other$t809PlatformName != null : !this$t809PlatformName.equals(other$t809PlatformName))
            return false;
        final Object this$linkType = this.getLinkType();
        final Object other$linkType = other.getLinkType();
        if (this$linkType == null ? other$linkType != null : !this$linkType.equals(other$linkType)) return false;
        final Object this$month = this.getMonth();
        final Object other$month = other.getMonth();
        if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
        final Object this$connectionDate = this.getConnectionDate();
        final Object other$connectionDate = other.getConnectionDate();
        if (this$connectionDate == null ? other$connectionDate != null : !this$connectionDate.equals(other$connectionDate))
            return false;
        final Object this$countDay = this.getCountDay();
        final Object other$countDay = other.getCountDay();
        if (this$countDay == null ? other$countDay != null : !this$countDay.equals(other$countDay)) return false;
        final Object this$onlineDuration = this.getOnlineDuration();
        final Object other$onlineDuration = other.getOnlineDuration();
        if (this$onlineDuration == null ? other$onlineDuration != null : !this$onlineDuration.equals(other$onlineDuration))
            return false;
        final Object this$breakNum = this.getBreakNum();
        final Object other$breakNum = other.getBreakNum();
        if (this$breakNum == null ? other$breakNum != null : !this$breakNum.equals(other$breakNum)) return false;
        final Object this$breakDuration = this.getBreakDuration();
        final Object other$breakDuration = other.getBreakDuration();
        if (this$breakDuration == null ? other$breakDuration != null : !this$breakDuration.equals(other$breakDuration))
            return false;
        final Object this$onlineRate = this.getOnlineRate();
        final Object other$onlineRate = other.getOnlineRate();
        // Double.equals treats two NaN rates as equal but 0.0 and -0.0 as different.
        if (this$onlineRate == null ? other$onlineRate != null : !this$onlineRate.equals(other$onlineRate))
            return false;
        return true;
    }

    /**
     * A subclass that adds state should override this so that base instances cannot equal it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof T809PlatformConnectionMonthStatisticDTO;
    }

    /**
     * Each field multiplies the running value by 59 and adds its own hash, or 43 for null. With
     * all fields null the steps are 1, 102, 6061, 357642, 21100921 and so on, wrapping on int
     * overflow after a few rounds. Any field added to equals must also be added here.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $t809PlatformId = this.getT809PlatformId();
        result = result * PRIME + ($t809PlatformId == null ? 43 : $t809PlatformId.hashCode());
        final Object $t809PlatformName = this.getT809PlatformName();
        result = result * PRIME + ($t809PlatformName == null ? 43 : $t809PlatformName.hashCode());
        final Object $linkType = this.getLinkType();
        result = result * PRIME + ($linkType == null ? 43 : $linkType.hashCode());
        final Object $month = this.getMonth();
        result = result * PRIME + ($month == null ? 43 : $month.hashCode());
        final Object $connectionDate = this.getConnectionDate();
        result = result * PRIME + ($connectionDate == null ? 43 : $connectionDate.hashCode());
        final Object $countDay = this.getCountDay();
        result = result * PRIME + ($countDay == null ? 43 : $countDay.hashCode());
        final Object $onlineDuration = this.getOnlineDuration();
        result = result * PRIME + ($onlineDuration == null ? 43 : $onlineDuration.hashCode());
        final Object $breakNum = this.getBreakNum();
        result = result * PRIME + ($breakNum == null ? 43 : $breakNum.hashCode());
        final Object $breakDuration = this.getBreakDuration();
        result = result * PRIME + ($breakDuration == null ? 43 : $breakDuration.hashCode());
        final Object $onlineRate = this.getOnlineRate();
        result = result * PRIME + ($onlineRate == null ? 43 : $onlineRate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // All ten fields appear in declaration order, and unset ones print as "null".
        return "T809PlatformConnectionMonthStatisticDTO(t809PlatformId=" + this.getT809PlatformId() + ", t809PlatformName=" + this.getT809PlatformName() + ", linkType=" + this.getLinkType() + ", month=" + this.getMonth() + ", connectionDate=" + this.getConnectionDate() + ", countDay=" + this.getCountDay() + ", onlineDuration=" + this.getOnlineDuration() + ", breakNum=" + this.getBreakNum() + ", breakDuration=" + this.getBreakDuration() + ", onlineRate=" + this.getOnlineRate() + ")";
    }


}
