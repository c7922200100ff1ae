/*
 * Carries one organization's monthly course-deviation statistics row. The mapping constructor
 * copies a month-info record field by field and renames its count fields, while the empty
 * constructor lets callers fill fields through the Lombok setters.
 */
package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org;

import com.zw.dataservice.domain.alarm.coursedeviation.OrgCourseDeviationMonthInfoDO;
import com.zw.db.hbase.util.UuidUtils;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OrgCourseDeviationStatisticDTO {

    /**
     * Must be declared explicitly, because adding the mapping constructor removes Java's implicit
     * no-argument one; all fields start as null.
     */
    public OrgCourseDeviationStatisticDTO() {
    }

    public OrgCourseDeviationStatisticDTO(OrgCourseDeviationMonthInfoDO doEntity) {
        // The record holds the org id as bytes, and UuidUtils turns it into the String id this DTO
        // exposes.
        this.orgId = UuidUtils.getUUIDStrFromBytes(doEntity.getOrgId());
        this.orgName = doEntity.getOrgName();
        this.alarmMonitorNum = doEntity.getCntMonitor();
        this.courseDeviation = doEntity.getCntDeviate();
        this.notFollowLine = doEntity.getCntFollow();
        this.rank = doEntity.getRank();
        this.total = doEntity.getCntSum();
    }

    /**
     * 企业id
     */
    private String orgId;

    /**
     * 企业名称
     */
    private String orgName;

    /**
     * 报警车辆数
     */
    private Integer alarmMonitorNum;

    /**
     * 偏离次数
     */
    private Integer courseDeviation;

    /**
     * 未按指定路线行驶次数
     */
    private Integer notFollowLine;

    /**
     * 当月报警总数
     */
    private Integer total;

    /**
     * 排名
     */
    private Integer rank;
}
