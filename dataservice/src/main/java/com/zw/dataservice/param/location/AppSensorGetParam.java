/*
 * Lombok data holder with a vehicle id and a vtime value.
 */
package com.zw.dataservice.param.location;

import lombok.Data;

@Data
public class AppSensorGetParam {

    private String vehicleId;
    private Long vtime;

}
