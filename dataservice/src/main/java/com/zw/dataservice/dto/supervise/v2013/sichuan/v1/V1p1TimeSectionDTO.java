/*
 * Extends a parent time-section statistics record with one extra online-duration value, and makes
 * equality, hashing and text output take that value into account. Equality and hashing both start
 * from the parent's versions and then add the new field. Two instances therefore match only when
 * the parent's check passes and their durations are equal or both null.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan.v1;

import com.zw.dataservice.dto.supervise.v2013.sichuan.TimeSectionDTO;

/**
 * 时间段统计DTO
 */
public class V1p1TimeSectionDTO extends TimeSectionDTO {
    private Integer onlineDuration;//在线时长

    public Integer getOnlineDuration() {
        return onlineDuration;
    }

    public void setOnlineDuration(Integer onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public V1p1TimeSectionDTO() {
    }

    @Override
    public String toString() {
        // Only the new field is printed, because the parent's toString is not called, so inherited
        // values never appear in this text.
        return "V1p1TimeSectionDTO(onlineDuration=" + this.getOnlineDuration() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof V1p1TimeSectionDTO)) return false;
        final V1p1TimeSectionDTO other = (V1p1TimeSectionDTO) o;
        // Asking the other object's canEqual keeps equality symmetric, because a parent-class
        // instance cannot match this subclass when compared from this side.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$onlineDuration = this.getOnlineDuration();
        final Object other$onlineDuration = other.getOnlineDuration();
        if (this$onlineDuration == null ? other$onlineDuration != null : !this$onlineDuration.equals(other$onlineDuration))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof V1p1TimeSectionDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from the parent's hash keeps hashCode in step with equals, which also requires
        // super.equals to hold.
        int result = super.hashCode();
        final Object $onlineDuration = this.getOnlineDuration();
        result = result * PRIME + ($onlineDuration == null ? 43 : $onlineDuration.hashCode());
        return result;
    }
}
