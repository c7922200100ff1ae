/*
 * Holds one day's row for the monthly breakdown: its yyyyMMdd label, online and offline minutes,
 * and online rate.
 */
package com.zw.dataservice.dto.location.report.vehicleinfostatistic;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@EqualsAndHashCode
public class MonitorOnlineDurationDetailDTO {

    private String day;

    private Integer onlineDuration;

    private Integer offlineDuration;

    private Double onlineRate;
}
