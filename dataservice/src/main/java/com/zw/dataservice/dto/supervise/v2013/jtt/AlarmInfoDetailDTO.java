/*
 * Carries the details of a single alarm: start time, speed, start location and address, and a
 * status code, all nullable and stored as set. It is the element type of the detail list in
 * AlarmStatisticInfoDTO, whose list-based equals and hashCode call into this class's, so changes
 * here change how those statistics compare.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

/**
 * 监管-报警详细信息
 * 
 */
public class AlarmInfoDetailDTO {

	private String alarmStartTime; //开始时间
	/**
	 * Speed is a string, so equals compares it as text; "60" and "60.0" are not equal.
	 */
	private String speed; //车速
	private String alarmStartLocation; //报警开始位置
	private String alarmStartAddress; //报警开始地址
	/**
	 * Callers decide what each status number means; this class only stores, compares and prints
	 * it.
	 */
	private Integer status; //状态

	public String getAlarmStartTime() {
		return alarmStartTime;
	}

	public String getSpeed() {
		return speed;
	}

	public String getAlarmStartLocation() {
		return alarmStartLocation;
	}

	public String getAlarmStartAddress() {
		return alarmStartAddress;
	}

	public Integer getStatus() {
		return status;
	}

	public void setAlarmStartTime(String alarmStartTime) {
		this.alarmStartTime = alarmStartTime;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public void setAlarmStartLocation(String alarmStartLocation) {
		this.alarmStartLocation = alarmStartLocation;
	}

	public void setAlarmStartAddress(String alarmStartAddress) {
		this.alarmStartAddress = alarmStartAddress;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Compares the five fields in order with null-safe equals and stops at the first difference;
	 * canEqual on the other object keeps the check symmetric if a subclass narrows it.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof AlarmInfoDetailDTO)) return false;
		final AlarmInfoDetailDTO other = (AlarmInfoDetailDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$alarmStartTime = this.getAlarmStartTime();
		final Object other$alarmStartTime = other.getAlarmStartTime();
		if (this$alarmStartTime == null ? other$alarmStartTime != null : !this$alarmStartTime.equals(other$alarmStartTime)) return false;
		final Object this$speed = this.getSpeed();
		final Object other$speed = other.getSpeed();
		if (this$speed == null ? other$speed != null : !this$speed.equals(other$speed)) return false;
		final Object this$alarmStartLocation = this.getAlarmStartLocation();
		final Object other$alarmStartLocation = other.getAlarmStartLocation();
		if (this$alarmStartLocation == null ? other$alarmStartLocation != null : !this$alarmStartLocation.equals(other$alarmStartLocation))
			return false;
		final Object this$alarmStartAddress = this.getAlarmStartAddress();
		final Object other$alarmStartAddress = other.getAlarmStartAddress();
		if (this$alarmStartAddress == null ? other$alarmStartAddress != null : !this$alarmStartAddress.equals(other$alarmStartAddress))
			return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof AlarmInfoDetailDTO;
	}

	/**
	 * Starts at 1 and applies result*59 plus the field hash, with 43 for null. With all five
	 * fields null the running value goes 102, 6061, 357642, 21100921, then 1244954382, which stays
	 * below the int limit, so no wrap occurs.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $alarmStartTime = this.getAlarmStartTime();
		result = result * PRIME + ($alarmStartTime == null ? 43 : $alarmStartTime.hashCode());
		final Object $speed = this.getSpeed();
		result = result * PRIME + ($speed == null ? 43 : $speed.hashCode());
		final Object $alarmStartLocation = this.getAlarmStartLocation();
		result = result * PRIME + ($alarmStartLocation == null ? 43 : $alarmStartLocation.hashCode());
		final Object $alarmStartAddress = this.getAlarmStartAddress();
		result = result * PRIME + ($alarmStartAddress == null ? 43 : $alarmStartAddress.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AlarmInfoDetailDTO(alarmStartTime=" + this.getAlarmStartTime() + ", speed=" + this.getSpeed() + ", alarmStartLocation=" + this.getAlarmStartLocation() + ", alarmStartAddress=" + this.getAlarmStartAddress() + ", status=" + this.getStatus() + ")";
	}
}
