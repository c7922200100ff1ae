/*
 * Converts one organization's per-day omission-alarm record into a response object. The group ID
 * bytes become a UUID string and the day becomes a yyyyMMdd string. Each alarm count is widened to
 * Long, with null read as zero, and the two report rates pass through unchanged. Lombok's @Data
 * supplies accessors, equals, hashCode and toString, and because a constructor is declared the
 * class has no no-arg constructor.
 */
package com.zw.dataservice.dto.alarm.underreport;

import com.zw.dataservice.domain.alarm.omissionreportalarm.OrgOmissionReportAlarmEveryDayDetailDO;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;

import java.util.Objects;

/**
 * 组织漏报警详情DTO
 */
@Data
public class OrgOmissionReportAlarmDetailDTO {

    /**
     * 组织ID
     */
    private String orgId;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * 日期
     */
    private String day;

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
     * 统计组织下的漏报警信息排名-统计每天告警数量
     */
    private Long total;

    /**
     * 本月同期上报率
     */
    private Double monthRate;

    /**
     * 环比上报率
     */
    private Double ringRate;

    /**
     * Every count follows the same rule: a null from the DO becomes 0L and anything else goes
     * through longValue(), so a DO overspeed of 7 gives 7L and a missing one gives 0L. The total
     * is copied from the DO rather than summed from the seven categories here.
     */
    public OrgOmissionReportAlarmDetailDTO(OrgOmissionReportAlarmEveryDayDetailDO doEntity) {
        // 组织ID
        this.orgId = UuidUtils.getUUIDStrFromBytes(doEntity.getGroupId());
        // 组织名称
        this.orgName = doEntity.getGroupName();
        // 日期
        this.day = PaasDateFormatUtil.timestampSecFormat(doEntity.getDay(), "yyyyMMdd");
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
        // 统计组织下的漏报警信息排名
        this.total = Objects.isNull(doEntity.getTotal()) ? 0L : doEntity.getTotal().longValue();
        // Both rates are copied as they are, so unlike the counts a null rate stays null in the
        // DTO.
        this.monthRate = doEntity.getMonthRate();
        this.ringRate = doEntity.getRingRate();
    }

}
