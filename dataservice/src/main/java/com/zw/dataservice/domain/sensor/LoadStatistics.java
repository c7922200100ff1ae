/*
 * Carries duration, two load-object strings, a weight and three AD readings on top of SensorUtil,
 * with Lombok-generated accessors.
 */
package com.zw.dataservice.domain.sensor;

import lombok.Data;

@Data
public class LoadStatistics extends SensorUtil {

    private Long continueTime;

    private String continueTimeStr;

    private String loadObjOne;

    private String loadObjTwo;

    /**
     * Starts at 0 rather than null, so an unset instance reads as zero.
     */
    private Integer effectiveData = 0;

    private Double instanceWeight;

    private Double weightAd;

    private Double originalAd;

    private Double floatAd;



}
