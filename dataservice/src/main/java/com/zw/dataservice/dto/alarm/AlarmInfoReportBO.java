/*
 * Holds one monitored object's identifying fields together with its list of alarm report rows;
 * Lombok's @Data generates the accessors.
 */
package com.zw.dataservice.dto.alarm;

import java.util.List;

import lombok.Data;

@Data
public class AlarmInfoReportBO {

    private String monitorId;//监控Id

    private String monitorName;

    private String groupName;

    private String employeeName;

    private Integer signColor;//标志颜色

    private String objectType;

    private List<AlarmInfoReportDTO> alarmInfo;

}
