package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.monitor;

import java.util.List;
import lombok.Data;

/**
 * 偏离路线统计详细信息DTO
 */
@Data
public class MonitorCourseDeviationDetailBO {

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
     * 排名
     */
    private Integer rank;

    /**
     * 每天偏离路线统计信息
     */
    private List< MonitorCourseDeviationDateDetailDTO > detailList;
}
