/*
 * Describes one monitored object's online statistics: day counts, an online duration, an online
 * count, a rate and a list of first-data times. The class only holds the figures; it does not
 * compute onlineRate from the other fields or check that onlineDayNumber stays within
 * countDayNumber, so callers must keep them consistent. equals, hashCode and toString cover all
 * eight fields, including the list contents.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import java.util.List;

/**
 * 监控对象在线信息
 * 
 */
public class MonitorOnlineInfoDTO {

	private String monitorId;
	private String monitorName;
	private Integer onlineDayNumber;
	private Integer countDayNumber;
	/**
	 * A Long wrapper, so unset is null; in hashCode below, Long.hashCode folds the high and low 32
	 * bits of the value together.
	 */
	private Long onlineDuration;
	private Integer onlineCount;
	/**
	 * Double.equals compares bit patterns, so a NaN rate equals another NaN here, and 0.0 differs
	 * from -0.0.
	 */
	private Double onlineRate; // 在线率
	/**
	 * The setter stores the list by reference; order and duplicates matter to equals, because
	 * List.equals compares position by position.
	 */
	private List<String> firstDataTime; //首次数据时间

	public String getMonitorId() {
		return monitorId;
	}

	public String getMonitorName() {
		return monitorName;
	}

	public Integer getOnlineDayNumber() {
		return onlineDayNumber;
	}

	public Integer getCountDayNumber() {
		return countDayNumber;
	}

	public Long getOnlineDuration() {
		return onlineDuration;
	}

	public Integer getOnlineCount() {
		return onlineCount;
	}

	public Double getOnlineRate() {
		return onlineRate;
	}

	public List<String> getFirstDataTime() {
		return firstDataTime;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

	public void setOnlineDayNumber(Integer onlineDayNumber) {
		this.onlineDayNumber = onlineDayNumber;
	}

	public void setCountDayNumber(Integer countDayNumber) {
		this.countDayNumber = countDayNumber;
	}

	public void setOnlineDuration(Long onlineDuration) {
		this.onlineDuration = onlineDuration;
	}

	public void setOnlineCount(Integer onlineCount) {
		this.onlineCount = onlineCount;
	}

	public void setOnlineRate(Double onlineRate) {
		this.onlineRate = onlineRate;
	}

	public void setFirstDataTime(List<String> firstDataTime) {
		this.firstDataTime = firstDataTime;
	}

	/**
	 * Checks the eight fields in declaration order with null-safe equals and returns false at the
	 * first mismatch; an empty list and a null list, or an empty string and null, count as
	 * different.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof MonitorOnlineInfoDTO)) return false;
		final MonitorOnlineInfoDTO other = (MonitorOnlineInfoDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$monitorId = this.getMonitorId();
		final Object other$monitorId = other.getMonitorId();
		if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
		final Object this$monitorName = this.getMonitorName();
		final Object other$monitorName = other.getMonitorName();
		if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
			return false;
		final Object this$onlineDayNumber = this.getOnlineDayNumber();
		final Object other$onlineDayNumber = other.getOnlineDayNumber();
		if (this$onlineDayNumber == null ? other$onlineDayNumber != null : !this$onlineDayNumber.equals(other$onlineDayNumber))
			return false;
		final Object this$countDayNumber = this.getCountDayNumber();
		final Object other$countDayNumber = other.getCountDayNumber();
		if (this$countDayNumber == null ? other$countDayNumber != null : !this$countDayNumber.equals(other$countDayNumber))
			return false;
		final Object this$onlineDuration = this.getOnlineDuration();
		final Object other$onlineDuration = other.getOnlineDuration();
		if (this$onlineDuration == null ? other$onlineDuration != null : !this$onlineDuration.equals(other$onlineDuration))
			return false;
		final Object this$onlineCount = this.getOnlineCount();
		final Object other$onlineCount = other.getOnlineCount();
		if (this$onlineCount == null ? other$onlineCount != null : !this$onlineCount.equals(other$onlineCount))
			return false;
		final Object this$onlineRate = this.getOnlineRate();
		final Object other$onlineRate = other.getOnlineRate();
		if (this$onlineRate == null ? other$onlineRate != null : !this$onlineRate.equals(other$onlineRate))
			return false;
		final Object this$firstDataTime = this.getFirstDataTime();
		final Object other$firstDataTime = other.getFirstDataTime();
		if (this$firstDataTime == null ? other$firstDataTime != null : !this$firstDataTime.equals(other$firstDataTime))
			return false;
		return true;
	}

	/**
	 * Returns true for any instance of this class or a subclass, which lets the canEqual check in
	 * equals pass for plain instances.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof MonitorOnlineInfoDTO;
	}

	/**
	 * Folds the fields as result*59 plus each hash, with 43 for null. With all eight fields null
	 * the value runs 102, 6061, 357642, 21100921 and 1244954382, and the sixth step,
	 * 1244954382*59+43, exceeds the int range and wraps to 437864549; the wrap is harmless because
	 * equal objects still hash alike.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $monitorId = this.getMonitorId();
		result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
		final Object $monitorName = this.getMonitorName();
		result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
		final Object $onlineDayNumber = this.getOnlineDayNumber();
		result = result * PRIME + ($onlineDayNumber == null ? 43 : $onlineDayNumber.hashCode());
		final Object $countDayNumber = this.getCountDayNumber();
		result = result * PRIME + ($countDayNumber == null ? 43 : $countDayNumber.hashCode());
		final Object $onlineDuration = this.getOnlineDuration();
		result = result * PRIME + ($onlineDuration == null ? 43 : $onlineDuration.hashCode());
		final Object $onlineCount = this.getOnlineCount();
		result = result * PRIME + ($onlineCount == null ? 43 : $onlineCount.hashCode());
		final Object $onlineRate = this.getOnlineRate();
		result = result * PRIME + ($onlineRate == null ? 43 : $onlineRate.hashCode());
		final Object $firstDataTime = this.getFirstDataTime();
		result = result * PRIME + ($firstDataTime == null ? 43 : $firstDataTime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints all fields, including the firstDataTime list in List.toString form, with null
		// fields shown as the text null.
		return "MonitorOnlineInfoDTO(monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", onlineDayNumber=" + this.getOnlineDayNumber() + ", countDayNumber=" + this.getCountDayNumber() + ", onlineDuration=" + this.getOnlineDuration() + ", onlineCount=" + this.getOnlineCount() + ", onlineRate=" + this.getOnlineRate() + ", firstDataTime=" + this.getFirstDataTime() + ")";
	}
}
