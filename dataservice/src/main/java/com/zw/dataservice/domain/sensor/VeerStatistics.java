/*
 * Holds winch readings on top of SensorUtil, with Lombok generating accessors, equals, hashCode
 * and toString.
 */
package com.zw.dataservice.domain.sensor;

import lombok.Data;

/**
 * Generated equals and hashCode skip the fields inherited from SensorUtil, because callSuper
 * defaults to false.
 */
@Data
public class VeerStatistics extends SensorUtil {
    private Integer winchStatus;
    private Integer winchOrientation;
    private String orientation;
    private Integer winchSpeed;
    private Integer winchTime;
    private Integer winchCounter;
    private Integer winchRotateTime;

}
