/*
 * Carries one vehicle's monthly course-deviation row, including its organization name, and is
 * built only from a month-info record. The constructor copies name, plate and type data, converts
 * the byte id to a String and renames the count fields; Lombok supplies accessors and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org;

import com.zw.dataservice.domain.alarm.coursedeviation.MonitorCourseDeviationMonthInfoDO;
import com.zw.db.hbase.util.UuidUtils;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OrgMonitorCourseDeviationDTO {

    /**
     * This is the only constructor, so a null record fails with a NullPointerException at the
     * first getter call.
     */
    public OrgMonitorCourseDeviationDTO(MonitorCourseDeviationMonthInfoDO doEntity) {
        this.monitorId = UuidUtils.getUUIDStrFromBytes(doEntity.getMonitorId());
        this.monitorName = doEntity.getMonitorName();
        this.orgName = doEntity.getOrgName();
        this.plateColor = doEntity.getPlateColor();
        this.vehicleType = doEntity.getVehicleType();
        // cntDeviate and cntFollow become courseDeviation and notFollowLine; total is copied from
        // cntSum as stored, not summed here.
        this.courseDeviation = doEntity.getCntDeviate();
        this.notFollowLine = doEntity.getCntFollow();
        this.total = doEntity.getCntSum();
        this.rank = doEntity.getRank();
    }

    /**
     * 车辆id
     */
    private String monitorId;

    /**
     * 车牌号
     */
    private String monitorName;

    /**
     * 所属企业名称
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
