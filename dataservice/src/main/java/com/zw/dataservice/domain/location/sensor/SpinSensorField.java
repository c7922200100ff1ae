package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * 旋转传感器数据
 */
@Data
public class SpinSensorField {

    /**
     * 卷扬机状态
     */
    private Integer winchStatus;

    /**
     * 卷扬机方向
     */
    private Integer winchOrientation;

    /**
     * 卷扬机转速
     */
    private Integer winchSpeed;

    /**
     * 卷扬机运行时间
     */
    private Integer winchTime;

    /**
     * 卷扬机计数器
     */
    private Integer winchCounter;

    /**
     * 卷扬机旋转时间
     */
    private Integer winchRotateTime;

}
