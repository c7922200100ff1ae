/*
 * Holds one platform's connection figures for a single day: its id, name and link type, online and
 * break durations, break count and online rate. It is a plain mutable carrier, and each setter
 * stores its argument without any check, null included. The equals, hashCode and toString methods
 * each walk the same eight fields in the same order. A new field must therefore be added to all
 * three, as well as getting a getter and a setter, or equal objects could hash differently.
 */
package com.zw.dataservice.dto.t809;

/**
 * t809平台连接信息统计DTO
 */
public class T809PlatformConnectionDetailDTO {

    //t809平台Id
    private String t809PlatformId;
    //t809平台名称
    private String t809PlatformName;
    //t809平台对应链路类型
    private Integer linkType;
    //t809平台在线时段统计时间
    private String day;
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

    public String getDay() {
        return day;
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

    /**
     * The day is stored as free text, and its format is never checked or parsed here.
     */
    public void setDay(String day) {
        this.day = day;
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
     * The rate is stored exactly as given, including null or NaN, and is not computed from
     * onlineDuration or breakDuration, so callers must keep it consistent themselves.
     */
    public void setOnlineRate(Double onlineRate) {
        this.onlineRate = onlineRate;
    }

    /**
     * Two records match only when all eight fields match pairwise, with null equal only to null.
     * The first mismatching field ends the check, so the order of tests affects speed only, not
     * the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof T809PlatformConnectionDetailDTO)) return false;
        final T809PlatformConnectionDetailDTO other = (T809PlatformConnectionDetailDTO) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse to
        // match a base instance, which keeps a.equals(b) and b.equals(a) in agreement.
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
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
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
        // Double.equals compares bit patterns, so two NaN rates count as equal while 0.0 and -0.0
        // do not.
        if (this$onlineRate == null ? other$onlineRate != null : !this$onlineRate.equals(other$onlineRate))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, or base and
     * subclass instances could compare equal in one direction but not the other.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof T809PlatformConnectionDetailDTO;
    }

    /**
     * The hash starts at 1, and for each field in turn it multiplies by 59 and adds that field's
     * hash, or 43 when the field is null. With every field null, this gives 1*59+43=102, then
     * 102*59+43=6061, and so on for eight rounds, with int overflow wrapping silently.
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
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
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
        // Every field is listed in declaration order, and string concatenation prints null
        // references as the text "null".
        return "T809PlatformConnectionDetailDTO(t809PlatformId=" + this.getT809PlatformId() + ", t809PlatformName=" + this.getT809PlatformName() + ", linkType=" + this.getLinkType() + ", day=" + this.getDay() + ", onlineDuration=" + this.getOnlineDuration() + ", breakNum=" + this.getBreakNum() + ", breakDuration=" + this.getBreakDuration() + ", onlineRate=" + this.getOnlineRate() + ")";
    }
}
