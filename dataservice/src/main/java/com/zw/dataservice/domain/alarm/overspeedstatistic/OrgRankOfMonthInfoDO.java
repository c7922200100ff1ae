package com.zw.dataservice.domain.alarm.overspeedstatistic;

/**
 * 组织的月份超速车辆排名信息DO
 */
public class OrgRankOfMonthInfoDO {
}
