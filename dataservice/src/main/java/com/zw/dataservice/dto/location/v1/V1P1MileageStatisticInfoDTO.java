/*
 * Holds one monitor's mileage statistics as a mutable bean: two mileage figures, a sensor flag,
 * the statistic day, and start and end times with longitude and latitude strings. All fields are
 * nullable wrappers or strings, and setters store values as given with no checks. equals, hashCode
 * and toString each read all eleven fields through the getters, so a field added later must be
 * added to all three to keep equal objects hashing alike.
 */
package com.zw.dataservice.dto.location.v1;

import java.io.Serializable;

/**
 * 里程统计信息
 * 
 */
public class V1P1MileageStatisticInfoDTO implements Serializable {

	/**
	 * Fixed at 1, so adding or removing fields does not trigger Java serialization's version
	 * mismatch; an added field reads back as null from data written before it existed.
	 */
	private static final long serialVersionUID = 1L;

	private String monitorId;
	/**
	 * Both mileage and gpsMile are Double wrappers, so unset means null rather than 0.0, and
	 * callers doing arithmetic on them must guard against unboxing a null.
	 */
	private Double mileage;
	private Integer sensorFlag;
	private String day; //统计日期
	//里程统计补充字段
	private Double gpsMile;
    /**
     * Times and coordinates are kept as the exact strings set; nothing here parses or validates
     * them, so "116.3" and "116.30" count as different in equals.
     */
    private String startTime;
    private String startLon;
    private String startLat;
    private String endTime;
    private String endLon;
    private String endLat;

	public String getMonitorId() {
		return monitorId;
	}

	public Double getMileage() {
		return mileage;
	}

	public Integer getSensorFlag() {
		return sensorFlag;
	}


	public String getDay() {
		return day;
	}

	public Double getGpsMile() {
		return gpsMile;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getStartLon() {
		return startLon;
	}

	public String getStartLat() {
		return startLat;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getEndLon() {
		return endLon;
	}

	public String getEndLat() {
		return endLat;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public void setMileage(Double mileage) {
		this.mileage = mileage;
	}

	public void setSensorFlag(Integer sensorFlag) {
		this.sensorFlag = sensorFlag;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setGpsMile(Double gpsMile) {
		this.gpsMile = gpsMile;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStartLon(String startLon) {
		this.startLon = startLon;
	}

	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEndLon(String endLon) {
		this.endLon = endLon;
	}

	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}

	/**
	 * Compares the fields one by one in declaration order, null-safe, and returns false at the
	 * first mismatch. A null field equals only a null field, so an empty string and null differ.
	 * The canEqual call lets a subclass that overrides canEqual refuse equality with a plain
	 * instance, which keeps equals symmetric.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof V1P1MileageStatisticInfoDTO)) return false;
		final V1P1MileageStatisticInfoDTO other = (V1P1MileageStatisticInfoDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$monitorId = this.getMonitorId();
		final Object other$monitorId = other.getMonitorId();
		if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
		final Object this$mileage = this.getMileage();
		final Object other$mileage = other.getMileage();
		if (this$mileage == null ? other$mileage != null : !this$mileage.equals(other$mileage)) return false;
		final Object this$sensorFlag = this.getSensorFlag();
		final Object other$sensorFlag = other.getSensorFlag();
		if (this$sensorFlag == null ? other$sensorFlag != null : !this$sensorFlag.equals(other$sensorFlag))
			return false;
		final Object this$day = this.getDay();
		final Object other$day = other.getDay();
		if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
		final Object this$gpsMile = this.getGpsMile();
		final Object other$gpsMile = other.getGpsMile();
		// Double.equals compares bit patterns, so 0.0 and -0.0 are unequal here while two NaN
		// values are equal, unlike the == operator on doubles.
		if (this$gpsMile == null ? other$gpsMile != null : !this$gpsMile.equals(other$gpsMile)) return false;
		final Object this$startTime = this.getStartTime();
		final Object other$startTime = other.getStartTime();
		if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
		final Object this$startLon = this.getStartLon();
		final Object other$startLon = other.getStartLon();
		if (this$startLon == null ? other$startLon != null : !this$startLon.equals(other$startLon)) return false;
		final Object this$startLat = this.getStartLat();
		final Object other$startLat = other.getStartLat();
		if (this$startLat == null ? other$startLat != null : !this$startLat.equals(other$startLat)) return false;
		final Object this$endTime = this.getEndTime();
		final Object other$endTime = other.getEndTime();
		if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
		final Object this$endLon = this.getEndLon();
		final Object other$endLon = other.getEndLon();
		if (this$endLon == null ? other$endLon != null : !this$endLon.equals(other$endLon)) return false;
		final Object this$endLat = this.getEndLat();
		final Object other$endLat = other.getEndLat();
		if (this$endLat == null ? other$endLat != null : !this$endLat.equals(other$endLat)) return false;
		return true;
	}

	/**
	 * Returns true for this class and any subclass; a subclass that adds its own fields should
	 * override this so a base instance cannot equal it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof V1P1MileageStatisticInfoDTO;
	}

	/**
	 * Folds each field into result as result*59 plus the field's hash, using 43 for null. With
	 * eleven fields the int arithmetic wraps around silently, which does no harm: equal objects
	 * still always produce the same value.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $monitorId = this.getMonitorId();
		result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
		final Object $mileage = this.getMileage();
		result = result * PRIME + ($mileage == null ? 43 : $mileage.hashCode());
		final Object $sensorFlag = this.getSensorFlag();
		result = result * PRIME + ($sensorFlag == null ? 43 : $sensorFlag.hashCode());
		final Object $day = this.getDay();
		result = result * PRIME + ($day == null ? 43 : $day.hashCode());
		final Object $gpsMile = this.getGpsMile();
		result = result * PRIME + ($gpsMile == null ? 43 : $gpsMile.hashCode());
		final Object $startTime = this.getStartTime();
		result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
		final Object $startLon = this.getStartLon();
		result = result * PRIME + ($startLon == null ? 43 : $startLon.hashCode());
		final Object $startLat = this.getStartLat();
		result = result * PRIME + ($startLat == null ? 43 : $startLat.hashCode());
		final Object $endTime = this.getEndTime();
		result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
		final Object $endLon = this.getEndLon();
		result = result * PRIME + ($endLon == null ? 43 : $endLon.hashCode());
		final Object $endLat = this.getEndLat();
		result = result * PRIME + ($endLat == null ? 43 : $endLat.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints every field through its getter; null fields appear as the text null, so the
		// output suits logs but is not meant to be parsed back.
		return "V1P1MileageStatisticInfoDTO(monitorId=" + this.getMonitorId() + ", mileage=" + this.getMileage() + ", sensorFlag=" + this.getSensorFlag() + ", day=" + this.getDay() + ", gpsMile=" + this.getGpsMile() + ", startTime=" + this.getStartTime() + ", startLon=" + this.getStartLon() + ", startLat=" + this.getStartLat() + ", endTime=" + this.getEndTime() + ", endLon=" + this.getEndLon() + ", endLat=" + this.getEndLat() + ")";
	}
}
