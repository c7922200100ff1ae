/*
 * Holds one organization's overspeed figures for a day: the monitored vehicle count, the total
 * split into three percentage bands, and year-on-year and period-on-period ratios.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.org;

import lombok.Data;

@Data
public class OrgOverSpeedStatisticDTO {
	/**
	 * 监控车辆数量
	 */
	private Integer monitorNum;
	/**
	 * 统计时间
	 */
	private String day;
	/**
	 * 超速总数
	 */
	private Integer totalNum;
	/**
	 * 20%以内超速数量
	 */
	private Integer less20PerNum;
	/**
	 * 20%-50%超速数量
	 */
	private Integer cent20To50PerNum;
	/**
	 * 50%以上超速数量
	 */
	private Integer over50PerCentNum;
	/**
	 * 同比
	 */
	private Double yearRate;
	/**
	 * 环比
	 */
	private Double ringRatio;
}
