/*
 * Holds one work-hour statistics record: the inherited SensorUtil fields plus workstation
 * detection method, workstation state, duration as a number and as text, a fluctuation value and a
 * check value.
 */
package com.zw.dataservice.domain.location.report;

import com.zw.dataservice.domain.sensor.SensorUtil;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; equals and hashCode compare only the
 * fields declared here, not the inherited ones.
 */
@Data
public class WorkHourStatistics extends SensorUtil {
    private static final long serialVersionUID = 1L;
    /**
     * 工位探测方式
     */
    private Integer workInspectionMethod;
    /**
     * 工位状态
     */
    private Integer workingPosition;
    /**
     * 持续时长
     */
    private Long continueTime;
    /**
     * 持续时长
     */
    private String continueTimeStr;
    /**
     * 波动值
     */
    private Double fluctuateValue;
    /**
     * 校验值
     */
    private Double checkData;
}
