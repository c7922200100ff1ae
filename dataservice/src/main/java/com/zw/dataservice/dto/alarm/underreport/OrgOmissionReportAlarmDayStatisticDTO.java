/*
 * Builds a daily omission-report alarm summary from a stored per-day record. The day becomes
 * yyyyMMdd text, each alarm-type count is copied as a Long with null read as zero, and the two
 * rates pass through unchanged.
 */
package com.zw.dataservice.dto.alarm.underreport;

import com.zw.dataservice.domain.alarm.omissionreportalarm.OrgOmissionReportAlarmEveryDayDetailDO;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import lombok.Data;

import java.util.Objects;

@Data
public class OrgOmissionReportAlarmDayStatisticDTO {

	/**
	 * 统计时间
	 */
	private String day;
	/**
	 * 路线偏离
	 */
	private Long courseDeviation;
	/**
	 * 不按指定线路行驶
	 */
	private Long refuseStipulatePathDriving;
	/**
	 * 进入区域数量
	 */
	private Long enterArea;

	/**
	 * 从区域中出来
	 */
	private Long outArea;

	/**
	 * 超速数量
	 */
	private Long overSpeed;
	/**
	 * 证件与人不符
	 */
	private Long certificateAndPersonMismatch;

	/**
	 * 疲劳驾驶数量
	 */
	private Long fatigueDrive;
	/**
	 * 总数
	 */
	private Long total;

	/**
	 * 月比
	 */
	private Double monthRate;
	/**
	 * 环比
	 */
	private Double ringRate;

	/**
	 * This is the only declared constructor, so the class has no no-argument constructor; doEntity
	 * must be non-null because its getters are called directly.
	 */
	public OrgOmissionReportAlarmDayStatisticDTO(OrgOmissionReportAlarmEveryDayDetailDO doEntity) {
		this.day = PaasDateFormatUtil.timestampSecFormat(doEntity.getDay(), "yyyyMMdd");
		// The ternary mixes int 0 with long, so its result is long, which is then boxed to Long; a
		// null count becomes 0L.
		this.courseDeviation = Objects.isNull(doEntity.getLineDeviate()) ? 0 : doEntity.getLineDeviate().longValue();
		this.refuseStipulatePathDriving = Objects.isNull(doEntity.getNotFollowLine()) ? 0 : doEntity.getNotFollowLine().longValue();
		this.outArea = Objects.isNull(doEntity.getOutArea()) ? 0 : doEntity.getOutArea().longValue();
		this.enterArea = Objects.isNull(doEntity.getEnterArea()) ? 0 : doEntity.getEnterArea().longValue();
		this.overSpeed = Objects.isNull(doEntity.getOverSpeed()) ? 0 : doEntity.getOverSpeed().longValue();
		this.certificateAndPersonMismatch = Objects.isNull(doEntity.getDriverIdentity()) ? 0 : doEntity.getDriverIdentity().longValue();
		this.fatigueDrive = Objects.isNull(doEntity.getFatigue()) ? 0 : doEntity.getFatigue().longValue();
		// Total is copied from the record rather than summed from the counts above, so it need not
		// equal their sum.
		this.total = Objects.isNull(doEntity.getTotal()) ? 0 : doEntity.getTotal().longValue();
		this.monthRate = doEntity.getMonthRate();
		this.ringRate = doEntity.getRingRate();
	}
}
