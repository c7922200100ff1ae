/*
 * Summarises one alarm type for one monitored object: its id, name and group name, the alarm type
 * code with its description, counts of alarms and of handled alarms, and the list of individual
 * AlarmInfoDetailDTO records. All fields are nullable, and setters store what they receive, so the
 * counts are not checked against the detail list or against each other. Equality and hashing cover
 * the nested list, so two summaries match only when their detail lists match element by element in
 * the same order.
 */
package com.zw.dataservice.dto.supervise.v2013.jtt;

import java.util.List;

/**
 * 监管-报警统计信息
 * 
 */
public class AlarmStatisticInfoDTO {

	private String monitorId; //监控对象id
	private String monitorName; //监控对象名称
	private String assignmentName; //所属分组
	private Integer alarmType; //报警类型
	private String description; //报警类型描述
	/**
	 * Integer counters, not int, so a missing count is null, and unboxing one in arithmetic throws
	 * NullPointerException.
	 */
	private Integer alarmNumber; //报警数量
	private Integer handleNumber; //处理数量
	/**
	 * The setter stores the caller's list reference itself, so later changes to that list show
	 * through this object and change its hashCode; do not change the list while the object sits in
	 * a HashSet or serves as a HashMap key.
	 */
	private List<AlarmInfoDetailDTO> alarmDetails;

	public String getMonitorId() {
		return monitorId;
	}

	public String getMonitorName() {
		return monitorName;
	}

	public String getAssignmentName() {
		return assignmentName;
	}

	public Integer getAlarmType() {
		return alarmType;
	}

	public String getDescription() {
		return description;
	}

	public Integer getAlarmNumber() {
		return alarmNumber;
	}

	public Integer getHandleNumber() {
		return handleNumber;
	}

	public List<AlarmInfoDetailDTO> getAlarmDetails() {
		return alarmDetails;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public void setMonitorName(String monitorName) {
		this.monitorName = monitorName;
	}

	public void setAssignmentName(String assignmentName) {
		this.assignmentName = assignmentName;
	}

	public void setAlarmType(Integer alarmType) {
		this.alarmType = alarmType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAlarmNumber(Integer alarmNumber) {
		this.alarmNumber = alarmNumber;
	}

	public void setHandleNumber(Integer handleNumber) {
		this.handleNumber = handleNumber;
	}

	public void setAlarmDetails(List<AlarmInfoDetailDTO> alarmDetails) {
		this.alarmDetails = alarmDetails;
	}

	/**
	 * Null-safe comparison of all eight fields in order. The last check calls List.equals, which
	 * requires the same size and pairwise-equal AlarmInfoDetailDTO elements in the same positions;
	 * a null list and an empty list are not equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof AlarmStatisticInfoDTO)) return false;
		final AlarmStatisticInfoDTO other = (AlarmStatisticInfoDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$monitorId = this.getMonitorId();
		final Object other$monitorId = other.getMonitorId();
		if (this$monitorId == null ? other$monitorId != null : !this$monitorId.equals(other$monitorId)) return false;
		final Object this$monitorName = this.getMonitorName();
		final Object other$monitorName = other.getMonitorName();
		if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
			return false;
		final Object this$assignmentName = this.getAssignmentName();
		final Object other$assignmentName = other.getAssignmentName();
		if (this$assignmentName == null ? other$assignmentName != null : !this$assignmentName.equals(other$assignmentName))
			return false;
		final Object this$alarmType = this.getAlarmType();
		final Object other$alarmType = other.getAlarmType();
		if (this$alarmType == null ? other$alarmType != null : !this$alarmType.equals(other$alarmType)) return false;
		final Object this$description = this.getDescription();
		final Object other$description = other.getDescription();
		if (this$description == null ? other$description != null : !this$description.equals(other$description))
			return false;
		final Object this$alarmNumber = this.getAlarmNumber();
		final Object other$alarmNumber = other.getAlarmNumber();
		if (this$alarmNumber == null ? other$alarmNumber != null : !this$alarmNumber.equals(other$alarmNumber))
			return false;
		final Object this$handleNumber = this.getHandleNumber();
		final Object other$handleNumber = other.getHandleNumber();
		if (this$handleNumber == null ? other$handleNumber != null : !this$handleNumber.equals(other$handleNumber))
			return false;
		final Object this$alarmDetails = this.getAlarmDetails();
		final Object other$alarmDetails = other.getAlarmDetails();
		if (this$alarmDetails == null ? other$alarmDetails != null : !this$alarmDetails.equals(other$alarmDetails))
			return false;
		return true;
	}

	/**
	 * Accepts this class and its subclasses; a subclass that overrides it can refuse equality with
	 * plain instances.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof AlarmStatisticInfoDTO;
	}

	/**
	 * Uses the same 59 and 43 scheme as the detail class. The list's hashCode is built from each
	 * element's hashCode, so the cost grows with the number of details and the value changes
	 * whenever the list contents change.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $monitorId = this.getMonitorId();
		result = result * PRIME + ($monitorId == null ? 43 : $monitorId.hashCode());
		final Object $monitorName = this.getMonitorName();
		result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
		final Object $assignmentName = this.getAssignmentName();
		result = result * PRIME + ($assignmentName == null ? 43 : $assignmentName.hashCode());
		final Object $alarmType = this.getAlarmType();
		result = result * PRIME + ($alarmType == null ? 43 : $alarmType.hashCode());
		final Object $description = this.getDescription();
		result = result * PRIME + ($description == null ? 43 : $description.hashCode());
		final Object $alarmNumber = this.getAlarmNumber();
		result = result * PRIME + ($alarmNumber == null ? 43 : $alarmNumber.hashCode());
		final Object $handleNumber = this.getHandleNumber();
		result = result * PRIME + ($handleNumber == null ? 43 : $handleNumber.hashCode());
		final Object $alarmDetails = this.getAlarmDetails();
		result = result * PRIME + ($alarmDetails == null ? 43 : $alarmDetails.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Appends the detail list through List.toString, which calls each AlarmInfoDetailDTO's
		// toString, so the output grows with the number of details.
		return "AlarmStatisticInfoDTO(monitorId=" + this.getMonitorId() + ", monitorName=" + this.getMonitorName() + ", assignmentName=" + this.getAssignmentName() + ", alarmType=" + this.getAlarmType() + ", description=" + this.getDescription() + ", alarmNumber=" + this.getAlarmNumber() + ", handleNumber=" + this.getHandleNumber() + ", alarmDetails=" + this.getAlarmDetails() + ")";
	}
}
