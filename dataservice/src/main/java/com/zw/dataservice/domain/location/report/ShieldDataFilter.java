/*
 * Holds one interrupted-track segment built from two consecutive reports of a monitor. The earlier
 * report supplies identity, start time, start speed and mileage, position and address. The later
 * report supplies end speed, end mileage and the next coordinates. endTime and duration are not
 * set here and stay null until the Lombok setters fill them.
 */
package com.zw.dataservice.domain.location.report;

import com.zw.dataservice.domain.location.PositionalDO;
import com.zw.db.hbase.util.UuidUtils;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Description: [断续轨迹数据过滤,区块统计]
 * </p>
 */
@Data
public class ShieldDataFilter {

	private String monitorId;
	
	private String monitorName;
	
	private String groupName;
	
	private String assignmentName;
	
	private String signColor;
	
	private String objectType;
	
	//开始上报时间
	private Long startTime;
	
	private String startSpeed;
	
	private String startMileage;
	
	//结束上报时间
	private Long endTime;
	
	private String endSpeed;
	
	private String endMileage;
	
	//当前状态持续时间
	private Long duration;
	
	private double nextLongitude;
	
	private double nextLatitude;
	
	private double longitude;
	
	private double latitude;
	
	private String address;
	
	/**
	 * The argument order is later report first, then earlier report; neither may be null.
	 */
	public ShieldDataFilter(PositionalDO positional,PositionalDO prevPositional) {
		super();
		this.monitorId = UuidUtils.getUUIDStrFromBytes(prevPositional.getMonitorIdHbase());
		this.monitorName = prevPositional.getMonitorName();
		// A blank group name, sign color or address is stored as an empty string, never null.
		this.groupName = StringUtils.isNotBlank(prevPositional.getGroupName()) ? prevPositional.getGroupName() : "";
		this.assignmentName = prevPositional.getAssignmentName();
		this.signColor = StringUtils.isNotBlank(prevPositional.getSignColor()) ? prevPositional.getSignColor() : "";
		this.objectType = prevPositional.getObjectType();
		this.startTime = prevPositional.getTime();
		// Coordinates arrive as text, so "116.39" becomes 116.39; non-numeric text throws
		// NumberFormatException.
		this.longitude = Double.parseDouble(prevPositional.getLongitude());
		this.latitude = Double.parseDouble(prevPositional.getLatitude());
		this.address = StringUtils.isNotBlank(prevPositional.getAddress()) ? prevPositional.getAddress() : "";
		this.startSpeed = prevPositional.getSpeed();
		this.startMileage = prevPositional.getGpsMile();
		this.endMileage = positional.getGpsMile();
		this.endSpeed = positional.getSpeed();
		this.nextLongitude = Double.parseDouble(positional.getLongitude());
		this.nextLatitude = Double.parseDouble(positional.getLatitude());
	}
	
}
