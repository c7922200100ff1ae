package com.zw.dataservice.domain.location.query;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
/**
 * 大数据统计报表相关查询参数
 */
public class BigDataReportQuery implements Serializable {

	/**
	 * Fixed so serialized queries stay compatible when fields are added; changing it makes older
	 * serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	private List<byte[]> monitorIds;	// 车辆id数组
	private long startTime;				// 开始时间 -- 时间戳
	private long endTime;				// 结束时间 -- 时间戳
	private String month;				// 月份
	private byte[] monitor;				// 查询条件 -- 车辆id or 车组id
	private List<Integer> alarmTypes;	// 报警类型 
	private Double mile;				// 里程
}
