/*
 * Builds a monthly omission-alarm summary for one organization from its DO. The group ID bytes are
 * turned into a UUID string, the name is copied, and the seven category counts plus a total each
 * become a Long. Unlike the per-day detail DTO in the same package, it carries no day or rate
 * fields. Lombok's @Data adds the accessors, and the declared constructor is the only one.
 */
package com.zw.dataservice.dto.alarm.underreport;

import com.zw.dataservice.domain.alarm.omissionreportalarm.OrgOmissionReportAlarmDO;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;

import java.util.Objects;

/**
 * 组织漏报警月份统计
 */
@Data
public class OrgOmissionReportAlarmMonthStatisticDTO {

    /**
     * 组织ID
     */
    private String orgId;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * 偏离路线报警数量
     */
    private Long courseDeviation;

    /**
     * 拒不执行规定路径行驶报警数量
     */
    private Long refuseStipulatePathDriving;

    /**
     * 离开指定区域报警数量
     */
    private Long outArea;

    /**
     * 进入禁行区域报警数量
     */
    private Long enterArea;

    /**
     * 超速报警数量
     */
    private Long overSpeed;

    /**
     * 证件与人员比对异常报警数量
     */
    private Long certificateAndPersonMismatch;

    /**
     * 疲劳驾驶报警数量
     */
    private Long fatigueDrive;

    /**
     * 统计组织下的漏报警信息排名-告警总数
     */
    private Long total;

    /**
     * A null count in the DO becomes 0L and any other value is taken with longValue(), so a DO
     * fatigue count of 3 yields 3L. The total comes straight from the DO rather than from adding
     * the categories.
     */
    public OrgOmissionReportAlarmMonthStatisticDTO(OrgOmissionReportAlarmDO doEntity) {
        // 组织ID
        this.orgId = UuidUtils.getUUIDStrFromBytes(doEntity.getGroupId());
        // 组织名称
        this.orgName = doEntity.getGroupName();
        // 偏离路线报警数量
        this.courseDeviation = Objects.isNull(doEntity.getLineDeviate()) ? 0L : doEntity.getLineDeviate().longValue();
        // 拒不执行规定路径行驶报警数量
        this.refuseStipulatePathDriving = Objects.isNull(doEntity.getNotFollowLine()) ? 0L : doEntity.getNotFollowLine().longValue();
        // 离开指定区域报警数量
        this.outArea = Objects.isNull(doEntity.getOutArea()) ? 0L : doEntity.getOutArea().longValue();
        // 进入禁行区域报警数量
        this.enterArea = Objects.isNull(doEntity.getEnterArea()) ? 0L : doEntity.getEnterArea().longValue();
        // 超速报警数量
        this.overSpeed = Objects.isNull(doEntity.getOverSpeed()) ? 0L : doEntity.getOverSpeed().longValue();
        // 证件与人员比对异常报警数量
        this.certificateAndPersonMismatch = Objects.isNull(doEntity.getDriverIdentity()) ? 0L : doEntity.getDriverIdentity().longValue();
        // 疲劳驾驶报警数量
        this.fatigueDrive = Objects.isNull(doEntity.getFatigue()) ? 0L : doEntity.getFatigue().longValue();
        // 统计组织下的漏报警信息排名-告警总数
        this.total = Objects.isNull(doEntity.getTotal()) ? 0L : doEntity.getTotal().longValue();
    }
}
