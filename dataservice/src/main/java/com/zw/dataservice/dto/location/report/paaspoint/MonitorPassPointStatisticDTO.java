/*
 * Turns one per-monitor pass-point count from its data object into a report row, converting the
 * byte ids to UUID strings through UuidUtils; Lombok generates the accessors, equality and
 * toString.
 */
package com.zw.dataservice.dto.location.report.paaspoint;

import com.zw.dataservice.domain.location.report.passpoint.MonitorPassPointStatisticDO;
import com.zw.db.hbase.util.UuidUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 终端通过卡口统计report Dto类
 *  
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
public class MonitorPassPointStatisticDTO {
    private String monitorId;
    private String monitorName;
    private Integer plateColor;
    private String assignmentName;
    private String groupName;
    private String passPointId;
    private String passPointName;
    private Long passNum;

    /**
     * As the only declared constructor, it always needs a source object; plateColor,
     * assignmentName and groupName are left null for the caller to set.
     */
    public MonitorPassPointStatisticDTO(MonitorPassPointStatisticDO doEntity) {
        monitorId = UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId());
        monitorName = doEntity.getMonitorName();
        passPointId = UuidUtils.getUUIDStrFromBytes(doEntity.getPassId());
        passPointName = doEntity.getPassName();
        passNum = doEntity.getPassNum();
    }
}
