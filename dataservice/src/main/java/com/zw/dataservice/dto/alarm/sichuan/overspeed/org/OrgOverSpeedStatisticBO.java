/*
 * Holds one day's overspeed band counts for all organizations together, plus a list of each
 * organization's own daily statistics.
 */
package com.zw.dataservice.dto.alarm.sichuan.overspeed.org;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString.
 */
@Data
public class OrgOverSpeedStatisticBO {
	/**
	 * 当日超速总数中有<20%的数量
	 */
	private Integer totalLess20Per;
	/**
	 * 当日超速总数中20%-50%的数量
	 */
	private Integer totalCent20To50PerNum;
	/**
	 * 当日超速总数中>50%的数量
	 */
	private Integer totalOver50PerCentNum;
	/**
	 * 各企业日统计信息
	 */
	private List<OrgOverSpeedStatisticDTO> statisticInfo;
}
