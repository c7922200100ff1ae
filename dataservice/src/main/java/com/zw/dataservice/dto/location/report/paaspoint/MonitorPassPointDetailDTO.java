/*
 * Copies one pass-point record from its data object into a report row of string and display
 * fields; Lombok adds getters, setters, equals/hashCode and toString over every field.
 */
package com.zw.dataservice.dto.location.report.paaspoint;

import com.zw.dataservice.domain.location.report.passpoint.MonitorPassPointDetailDO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 终端通过卡口记录report Dto类
 * 
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class MonitorPassPointDetailDTO {
    private String monitorId;
    private String monitorName;
    private Integer plateColor;
    private String assignmentName;
    private String groupName;
    private String passId;
    private String passPointName;
    private String passTime;

    /**
     * Fills only five fields, reading the id and pass time as ready-made strings; plateColor,
     * assignmentName and passId stay null unless set afterwards.
     */
    public MonitorPassPointDetailDTO(MonitorPassPointDetailDO doEntity) {
        monitorId = doEntity.getMonitorIdStr();
        monitorName = doEntity.getMonitorName();
        groupName = doEntity.getGroupName();
        passPointName = doEntity.getPassName();
        passTime = doEntity.getPassTimeStr();
    }

}
