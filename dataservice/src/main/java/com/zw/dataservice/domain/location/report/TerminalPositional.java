/*
 * Serializable holder for one terminal report: a raw byte vehicle id, a monitor id, status, speed,
 * mileage and report time.
 */
package com.zw.dataservice.domain.location.report;

import java.io.Serializable;

import lombok.Data;

@Data
public class TerminalPositional implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private byte[] vehicleId;
	private String monitorId;
	private String status;
	private String speed;
	private String gpsMile;
	private Long vtime;
	
}
