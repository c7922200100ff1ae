/*
 * Flattens one monthly course-deviation record into a per-object statistics row, copying each
 * field and turning the stored monitor ID into a string through UuidUtils.
 */
package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor;

import com.zw.dataservice.domain.alarm.coursedeviation.MonitorCourseDeviationMonthInfoDO;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;

/**
 * 四川偏离路线监控对象统计信息DTO
 */
@Data
public class MonitorCourseDeviationDTO {

    /**
     * 监控对象ID
     */
    private String monitorId;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 所属部门名称
     */
    private String orgName;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 偏离路线数
     */
    private Integer courseDeviation;

    /**
     * 未按路线行驶次数
     */
    private Integer notFollowLine;

    /**
     * 合计
     */
    private Integer total;

    /**
     * 排名
     */
    private Integer rank;

    /**
     * 四川偏离路线统计信息DTO 构造函数
     */
    public MonitorCourseDeviationDTO( final MonitorCourseDeviationMonthInfoDO doEntity ) {
        // The constructor reads doEntity right away, so a null record throws NullPointerException
        // here; the ID conversion is the only value not copied as it stands.
        this.monitorId = UuidUtils.getUUIDStrFromBytes( doEntity.getMonitorId() );
        this.monitorName = doEntity.getMonitorName();
        this.orgName = doEntity.getOrgName();
        this.plateColor = doEntity.getPlateColor();
        this.vehicleType = doEntity.getVehicleType();
        // Counters map by position, not by name: cntDeviate becomes courseDeviation and cntFollow
        // becomes notFollowLine.
        this.courseDeviation = doEntity.getCntDeviate();
        this.notFollowLine = doEntity.getCntFollow();
        // The total is taken from cntSum as stored rather than added up from the two counters
        // above, so it matches them only if the record does.
        this.total = doEntity.getCntSum();
        this.rank = doEntity.getRank();
    }
}
