package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

/**
 * Id is held both as text and as bytes; all boxed fields may be null.
 */
@Data
public class OfflineMoveDetailDO {

	/**监控对象id*/
	private String monitorId;

	/**监控对象id*/
	private byte[] monitorIdByte;

	/**监控对象名称*/
	private String monitorName;

	/**车牌颜色*/
	private Integer plateColor;

	/** 对象类型*/
	private String monitorType;

	/**  所属企业*/
	private String groupName;

	/** 起始时间*/
	private Long startTime;

	/** 结束时间*/
	private Long endTime;

	/**  累计位移里程*/
	private Double displaceMile;

}
